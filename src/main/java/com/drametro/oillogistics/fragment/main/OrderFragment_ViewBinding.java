/*
 * Fills OrderFragment's indicator, search icon, search-word text and view pager from the inflated
 * layout in the constructor, and clears those same four fields in unbind; the fragment may only
 * use these fields between the two calls.
 */
package com.drametro.oillogistics.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds OrderFragment's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given type, so a
   * layout missing one of these ids fails here rather than later when the field is used.
   */
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearchWord = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'tvSearchWord'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.ivSearch = null;
    target.tvSearchWord = null;
    target.viewPager = null;
  }
}
