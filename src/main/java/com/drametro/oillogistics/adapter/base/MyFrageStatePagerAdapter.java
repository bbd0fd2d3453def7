/*
 * Pages over a fragment list the caller supplies, returning the same instance for each position.
 */
package com.drametro.oillogistics.adapter.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one page each.
 */
public class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;

    public MyFrageStatePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour only the shown page reaches RESUMED; the other pages are held at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
