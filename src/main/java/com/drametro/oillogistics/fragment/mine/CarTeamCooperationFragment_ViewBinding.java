/*
 * Wires CarTeamCooperationFragment to its layout: the constructor stores the list, the submit text
 * and three input fields into the fragment, and routes clicks on the submit text and the phone row
 * to the fragment's single onClick through debouncing listeners. The two clicked views are kept in
 * fields only so that unbind can detach their listeners; unbind then drops the target, so a second
 * unbind throws.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class CarTeamCooperationFragment_ViewBinding implements Unbinder {
  private CarTeamCooperationFragment target;

  private View tvSubmitView;

  private View llPhoneView;

  public CarTeamCooperationFragment_ViewBinding(final CarTeamCooperationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit view is fetched once and serves both as the tvSubmit field and as a click source;
    // the phone row below is click-only and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarTeamCooperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;
    target.etCarNum = null;
    target.etName = null;
    target.etPhone = null;

    // Listeners are removed so these views no longer reference the fragment after unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
