/*
 * Assigns the home search activity's five view fields from views found by id under a root view,
 * and sets them back to null on unbind. Without an explicit root it uses the window's decor view,
 * so setContentView must already have run. A missing id, or a view of another type, makes
 * findRequiredViewAsType throw with the field named in the message. unbind works only once: it
 * drops the target first, so a second call throws IllegalStateException.
 */
package com.drametro.oillogistics.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchListActivity_ViewBinding implements Unbinder {
  private HomeSearchListActivity target;

  @UiThread
  public HomeSearchListActivity_ViewBinding(HomeSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchListActivity_ViewBinding(HomeSearchListActivity target, View source) {
    this.target = target;

    // Unlike the collection search screen, this one also binds the ll_search bar, which the
    // activity uses as a shared-element view.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field has the app's SearchClearDelEditText type, so the view with id et_search must be
    // of that class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.etSearch = null;
    target.tvBack = null;
  }
}
