// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator): moves the attached
// indicators to a tab when the app switches fragments itself (no ViewPager).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the tab at once; there is no animation, smooth or not. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
