/*
 * Assigns the collection search activity's four view fields from views found by id under a root
 * view, and sets them back to null on unbind. Without an explicit root it uses the window's decor
 * view, so the content view has to be set first. A missing id, or a view of another type, makes
 * findRequiredViewAsType throw with the field named. unbind may run once; clearing the target
 * first makes a second call throw.
 */
package com.drametro.oillogistics.activity.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MySearchCollectionListActivity_ViewBinding implements Unbinder {
  private MySearchCollectionListActivity target;

  @UiThread
  public MySearchCollectionListActivity_ViewBinding(MySearchCollectionListActivity target) {
    // The decor view holds the whole content layout, so each lookup searches the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySearchCollectionListActivity_ViewBinding(MySearchCollectionListActivity target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySearchCollectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.etSearch = null;
    target.tvBack = null;
  }
}
