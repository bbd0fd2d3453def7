/*
 * Looks up each widget that PublishProductActivity's layout must contain and stores it in the
 * activity's fields, then releases them all in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Both leave every field
 * set before returning. unbind may be called only once, and afterwards all of these view fields
 * are null.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PublishProductActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity's fields; it becomes null after unbind, which
     * marks this binding as spent.
     */
    private PublishProductActivity target;

    public PublishProductActivity_ViewBinding(PublishProductActivity target) {
        // The decor view is the window's root, so views from the activity's layout are found from
        // there; the content view must already be set or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public PublishProductActivity_ViewBinding(PublishProductActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class, and the
        // quoted text names the field in that error.
        target.typeRl = Utils.findRequiredViewAsType(source, R.id.issue_product_type_rl, "field 'typeRl'", LinearLayout.class);
        target.getProductDistanceRl = Utils.findRequiredViewAsType(source, R.id.issue_product_get_product_distance_rl, "field 'getProductDistanceRl'", LinearLayout.class);
        target.subTv = Utils.findRequiredViewAsType(source, R.id.issue_product_sub_tv, "field 'subTv'", TextView.class);
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_issue_product, "field 'tvType'", TextView.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title_issue_product, "field 'editTitle'", EditText.class);
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price_issue_product, "field 'editPrice'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area_issue_product, "field 'tvArea'", TextView.class);
        target.editMarker = Utils.findRequiredViewAsType(source, R.id.edit_marker_issue_product, "field 'editMarker'", EditText.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
        // line is kept as a plain View, so no class check is made for it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublishProductActivity target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity object from keeping these views reachable after
        // unbind.
        target.typeRl = null;
        target.getProductDistanceRl = null;
        target.subTv = null;
        target.actionbar = null;
        target.tvType = null;
        target.editTitle = null;
        target.editPrice = null;
        target.tvArea = null;
        target.editMarker = null;
        target.scrollview = null;
        target.all = null;
        target.line = null;
        target.recyclerView = null;
    }
}
