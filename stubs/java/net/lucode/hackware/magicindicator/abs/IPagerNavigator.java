// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs).
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows and forwards the pager's events to.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
