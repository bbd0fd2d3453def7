/*
 * Binds the image viewer's zoom pager, page counter and cover button by id, and clears them again
 * in unbind. The viewer's initView reads these fields, so binding must come first.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ZoomViewPage;

public class PublishImgOrLocationActivity_ViewBinding implements Unbinder {
  private PublishImgOrLocationActivity target;

  @UiThread
  public PublishImgOrLocationActivity_ViewBinding(PublishImgOrLocationActivity target) {
    // Searches the window's decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishImgOrLocationActivity_ViewBinding(PublishImgOrLocationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.zoomPager = Utils.findRequiredViewAsType(source, R.id.zoom_pager, "field 'zoomPager'", ZoomViewPage.class);
    target.zoomNumber = Utils.findRequiredViewAsType(source, R.id.zoom_number, "field 'zoomNumber'", TextView.class);
    target.tv_setmain = Utils.findRequiredViewAsType(source, R.id.tv_setmain, "field 'tv_setmain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishImgOrLocationActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomPager = null;
    target.zoomNumber = null;
    target.tv_setmain = null;
  }
}
