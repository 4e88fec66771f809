/*
 * Connects the registration screen's widgets to UserRegisterActivity and routes its clickable
 * views to one handler. The two-argument constructor finds each view by id under a root view,
 * casts it to the field's declared type, stores it on the activity, and gives six views a click
 * listener that calls target.onViewClicked. unbind() undoes this: it nulls every field it set and
 * removes those six listeners. unbind() can be called only once, because the first call clears the
 * target reference and a second call then throws.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value means the bindings are already
     * cleared.
     */
    private UserRegisterActivity target;

    /**
     * Each of these six fields holds a clickable view, so unbind() can remove its listener after
     * the activity's own fields are nulled.
     */
    private View tvGetVerifyView;
    private View btnRegisterView;
    private View rlActorView;
    private View llCommunityView;
    private View llCityView;
    private View tvXieyiView;

    @UiThread
    public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found first, then cast into the target field,
        // recorded in a member field and given a listener.
        View view;
        // The description string is the text the library reports if the id is missing or the view
        // has the wrong type, so binding fails immediately rather than leaving a null field.
        target.etUserRegion = Utils.findRequiredViewAsType(source, R.id.et_user_region, "field 'etUserRegion'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // The lookup and the cast are separate steps here because the untyped View is also needed
        // for the click listener.
        view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
        target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
        tvGetVerifyView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one's
        // reset has run, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
        // The register button also goes to onViewClicked, so that method must tell the six sources
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.etCommunityName = Utils.findRequiredViewAsType(source, R.id.et_community_name, "field 'etCommunityName'", TextView.class);
        target.etDoorNumber = Utils.findRequiredViewAsType(source, R.id.et_door_number, "field 'etDoorNumber'", EditText.class);
        target.etSelectActor = Utils.findRequiredViewAsType(source, R.id.et_select_actor, "field 'etSelectActor'", TextView.class);
        // The actor row, community row, city row and agreement text also route their clicks to the
        // same onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_actor, "field 'rlActor' and method 'onViewClicked'");
        target.rlActor = Utils.castView(view, R.id.rl_actor, "field 'rlActor'", LinearLayout.class);
        rlActorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onViewClicked'");
        target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
        llCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These four door-number parts, along with the two door-number rows and the name title,
        // are bound only as fields and get no click handling.
        target.etDoorNumberLou = Utils.findRequiredViewAsType(source, R.id.et_door_number_lou, "field 'etDoorNumberLou'", EditText.class);
        target.etDoorNumberDanyuan = Utils.findRequiredViewAsType(source, R.id.et_door_number_danyuan, "field 'etDoorNumberDanyuan'", EditText.class);
        target.etDoorNumberCeng = Utils.findRequiredViewAsType(source, R.id.et_door_number_ceng, "field 'etDoorNumberCeng'", EditText.class);
        target.etDoorNumberShi = Utils.findRequiredViewAsType(source, R.id.et_door_number_shi, "field 'etDoorNumberShi'", EditText.class);
        target.llDoorNumber1 = Utils.findRequiredViewAsType(source, R.id.ll_door_number1, "field 'llDoorNumber1'", LinearLayout.class);
        target.llDoorNumber2 = Utils.findRequiredViewAsType(source, R.id.ll_door_number2, "field 'llDoorNumber2'", LinearLayout.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        // The checkbox is bound only as a field, so its checked state has to be read from the
        // activity when needed.
        target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiView = view;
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
        UserRegisterActivity target = this.target;
        // A second unbind() ends here, because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeat call fails at the check above even
        // if this call throws partway through.
        this.target = null;

        target.etUserRegion = null;
        target.etPhoneNumber = null;
        target.etVerifyCode = null;
        target.tvGetVerify = null;
        target.etSetPassword = null;
        target.etAgainPassword = null;
        target.btnRegister = null;
        target.etNickName = null;
        target.etCommunityName = null;
        target.etDoorNumber = null;
        target.etSelectActor = null;
        target.rlActor = null;
        target.llCommunity = null;
        target.etDoorNumberLou = null;
        target.etDoorNumberDanyuan = null;
        target.etDoorNumberCeng = null;
        target.etDoorNumberShi = null;
        target.llDoorNumber1 = null;
        target.llDoorNumber2 = null;
        target.tvNameTitle = null;
        target.llCity = null;
        target.etCompanyName = null;
        target.llCompany = null;
        target.cbXieyi = null;
        target.tvXieyi = null;

        // Removing the listeners releases the anonymous listeners, each of which holds the
        // activity through its captured target.
        tvGetVerifyView.setOnClickListener(null);
        tvGetVerifyView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        rlActorView.setOnClickListener(null);
        rlActorView = null;
        llCommunityView.setOnClickListener(null);
        llCommunityView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
    }
}
