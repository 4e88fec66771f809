/*
 * Connects WithdrawActivity's widgets to its fields and sends clicks on the withdraw button and
 * the account field to target.onViewClicked. The constructor finds each required view under a root
 * view and casts it to the field's type. unbind() nulls those fields and detaches both listeners.
 * WithdrawActivity.initView reaches the two-argument constructor through ButterKnife.bind(this,
 * view).
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    private View btnWithdrawView;
    /**
     * The account field is clickable as well as editable; onViewClicked has a case only for the
     * withdraw button, so its clicks do nothing there.
     */
    private View etConvertNumberView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searches from the window's decor view; WithdrawActivity itself binds against its
        // inflated layout instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvConvertMoney = Utils.findRequiredViewAsType(source, R.id.tv_convert_money, "field 'tvConvertMoney'", TextView.class);
        target.etConvertMoney = Utils.findRequiredViewAsType(source, R.id.et_convert_money, "field 'etConvertMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        btnWithdrawView = view;
        // The debouncing listener drops repeated taps made in quick succession, which keeps one
        // fast double tap from calling cash twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_convert_number, "field 'etConvertNumber' and method 'onViewClicked'");
        target.etConvertNumber = Utils.castView(view, R.id.et_convert_number, "field 'etConvertNumber'", EditText.class);
        etConvertNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
        target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
        target.rbXx = Utils.findRequiredViewAsType(source, R.id.rb_xx, "field 'rbXx'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.llConvertNumber = Utils.findRequiredViewAsType(source, R.id.ll_convert_number, "field 'llConvertNumber'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // Clearing the target first means a repeated unbind() throws here instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConvertMoney = null;
        target.etConvertMoney = null;
        target.btnWithdraw = null;
        target.etTrueName = null;
        target.etConvertNumber = null;
        target.rbZfb = null;
        target.rbWx = null;
        target.rbXx = null;
        target.rg = null;
        target.llConvertNumber = null;

        // Detaching these listeners releases the anonymous listeners that still hold the activity.
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        etConvertNumberView.setOnClickListener(null);
        etConvertNumberView = null;
    }
}
