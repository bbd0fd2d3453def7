/*
 * Binds the licensor-authentication screen's views into the activity's fields and sends clicks on
 * five views to the activity's single onClick, which tells them apart by view id. The one-argument
 * constructor takes the window's decor view as root, so the content view must be set first.
 * Clickable views are also held here, so unbind can detach their listeners after clearing the
 * activity's fields; unbind works once and throws if called again.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class AuthenticateLicensorActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here marks the bindings as already
     * cleared.
     */
    private AuthenticateLicensorActivity target;

    public AuthenticateLicensorActivity_ViewBinding(AuthenticateLicensorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticateLicensorActivity_ViewBinding(final AuthenticateLicensorActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, throws here with the field named in the
        // message, so the layout and the activity's field types must agree.
        target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
        target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
        target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_text_three, "field 'tvTextThree'", TextView.class);
        target.tvTextFour = Utils.findRequiredViewAsType(source, R.id.tv_text_four, "field 'tvTextFour'", TextView.class);
        target.tvTextFive = Utils.findRequiredViewAsType(source, R.id.tv_text_five, "field 'tvTextFive'", TextView.class);
        // A view that is both a field and a click target is fetched once, cast into the field,
        // kept here for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_authenticate_licensor_rz, "field 'tvAuthenticateLicensorRz' and method 'onClick'");
        target.tvAuthenticateLicensorRz = Utils.castView(view, R.id.tv_authenticate_licensor_rz, "field 'tvAuthenticateLicensorRz'", TextView.class);
        viewAuthenticateLicensorRz = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // fast double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAuthenticateLicensorPhone = Utils.findRequiredViewAsType(source, R.id.et_authenticate_licensor_phone, "field 'etAuthenticateLicensorPhone'", EditText.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_authenticate_licensor, "field 'tvAuthenticateLicensor' and method 'onClick'");
        target.tvAuthenticateLicensor = Utils.castView(view, R.id.tv_authenticate_licensor, "field 'tvAuthenticateLicensor'", TextView.class);
        viewAuthenticateLicensor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_consent_authorization, "field 'ivConsentAuthorization' and method 'onClick'");
        target.ivConsentAuthorization = Utils.castView(view, R.id.iv_consent_authorization, "field 'ivConsentAuthorization'", ImageView.class);
        viewConsentAuthorization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back and tv_service_phone only take clicks; the activity has no fields for them, so
        // only the private fields below keep them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onClick'");
        viewServicePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthenticateLicensorActivity target = this.target;
        // The local copy and early null make a second call fail fast instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTextOne = null;
        target.tvTextTwo = null;
        target.tvTextThree = null;
        target.tvTextFour = null;
        target.tvTextFive = null;
        target.tvAuthenticateLicensorRz = null;
        target.etAuthenticateLicensorPhone = null;
        target.tvReason = null;
        target.tvAuthenticateLicensor = null;
        target.ivConsentAuthorization = null;

        // Detaching the listeners keeps the views from holding the activity through the anonymous
        // listeners after unbind.
        viewAuthenticateLicensorRz.setOnClickListener(null);
        viewAuthenticateLicensorRz = null;
        viewAuthenticateLicensor.setOnClickListener(null);
        viewAuthenticateLicensor = null;
        viewConsentAuthorization.setOnClickListener(null);
        viewConsentAuthorization = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewServicePhone.setOnClickListener(null);
        viewServicePhone = null;
    }

    /**
     * Used only by unbind to reach the five clickable views, two of which have no field in the
     * activity.
     */
    private View viewAuthenticateLicensorRz;
    private View viewAuthenticateLicensor;
    private View viewConsentAuthorization;
    private View viewBack;
    private View viewServicePhone;
}
