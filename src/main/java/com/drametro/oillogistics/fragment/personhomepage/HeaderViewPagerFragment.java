/*
 * Base fragment type for pages that expose a scrollable container to HeaderScrollHelper.
 */
package com.drametro.oillogistics.fragment.personhomepage;

import androidx.fragment.app.Fragment;

import com.lzy.widget.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {
}
