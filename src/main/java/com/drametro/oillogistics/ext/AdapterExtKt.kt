/*
 * Sets up a ViewPager with a MyFrageStatePagerAdapter over a fragment list, sets how many
 * offscreen pages stay alive, and returns to the first page.
 */
package com.drametro.oillogistics.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter

/**
 * Uses the list size as the offscreen limit, so every page stays loaded.
 */
fun ViewPager.defAdapter(fragmentManager: FragmentManager, fragmentList: List<Fragment>) {
    defAdapter(fragmentManager, fragmentList, fragmentList.size)
}

fun ViewPager.defAdapter(
    fragmentManager: FragmentManager,
    fragmentList: List<Fragment>,
    offscreen: Int
) {
    adapter = MyFrageStatePagerAdapter(fragmentManager, fragmentList)
    offscreenPageLimit = offscreen
    currentItem = 0
}
