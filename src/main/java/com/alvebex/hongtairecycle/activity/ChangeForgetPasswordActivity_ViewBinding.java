/*
 * Connects the password-reset form's views to ChangeForgetPasswordActivity and later detaches
 * them. The constructor finds each view by id under a root view and stores it in the activity's
 * fields. It also puts debounced click listeners on the verify-code text and the submit button,
 * and both forward to the activity's onViewClicked. unbind may run only once: it nulls the
 * activity fields, removes both listeners and drops its own view references.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class ChangeForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; null means the bindings are already cleared.
     */
    private ChangeForgetPasswordActivity target;

    /**
     * Kept so unbind can still reach this view to remove its listener after the activity's field
     * is nulled.
     */
    private View tvGetVerifyView;
    private View btnSubmitView;

    @UiThread
    public ChangeForgetPasswordActivity_ViewBinding(ChangeForgetPasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeForgetPasswordActivity_ViewBinding(final ChangeForgetPasswordActivity target, View source) {
        this.target = target;

        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        View view;
        // Throws if no view with this id exists under source; the description text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
        target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
        tvGetVerifyView = view;
        // Both listeners pass the clicked view to the same activity method, so that method has to
        // tell the two apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeForgetPasswordActivity target = this.target;
        // A second call fails here rather than touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.etVerifyCode = null;
        target.tvGetVerify = null;
        target.etSetPassword = null;
        target.etAgainPassword = null;
        target.btnSubmit = null;

        tvGetVerifyView.setOnClickListener(null);
        tvGetVerifyView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
