/*
 * Lets a user reset a forgotten password by phone. Tapping the code link requests an SMS code. It
 * then disables the link and shows a 60-step countdown until it becomes tappable again. Submitting
 * checks each field in turn and sends the phone, code and new password to find_password, closing
 * the screen on success.
 */
package com.alvebex.hongtairecycle.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.util.ViewUtil;

public class ChangeForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_change_forget_password, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public String setTopTitle() {
        return getString(R.string.forget_password);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @OnClick({R.id.tv_get_verify, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify:
                String phone = etPhoneNumber.getText().toString();
                // With no braces, the else below belongs to this if, so an empty phone only shows
                // a toast and sends no request.
                if (!phone.equals(""))
                    getHttpService().BackCode(phone).compose(apply()).subscribe(new BaseSubscriber<BasicModel<String>>() {
                        @Override
                        protected void onDoNext(BasicModel<String> stringBasicModel) {
                            toast("短信已发送");
                            // Disabled only after the server accepts the request, so a failed
                            // request leaves the link tappable.
                            tvGetVerify.setClickable(false);
                            // The countdown is tied to the activity through bindToLifecycle, so a
                            // tick after the screen is gone does not touch tvGetVerify.
                            ViewUtil.countdown(60).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Integer>() {
                                @Override
                                protected void onDoNext(Integer integer) {
                                    // Re-enables the link on the last tick, or on any value at or
                                    // below zero.
                                    if (integer <= 0) {
                                        tvGetVerify.setClickable(true);
                                    }
                                    // Example: tick 60 shows the label followed by " 60"; tick 0
                                    // shows the label with a trailing space and no number.
                                    tvGetVerify.setText("获取验证码 " + (integer == 0 ? "" : String.valueOf(integer)));
                                }
                            });
                        }
                    });
                else toast("请填写手机号");

                break;
            case R.id.btn_submit:
                String telephone = etPhoneNumber.getText().toString();
                // Checks run in a fixed order: phone, code, password, confirmation, then match.
                // The first failure shows a toast and returns from the whole handler.
                if (telephone.equals("")) {
                    toast("请填写手机号");
                    return;
                }
                String verifyCode = etVerifyCode.getText().toString();
                if (verifyCode.equals("")) {
                    toast("请填写验证码");
                    return;
                }
               String password = etSetPassword.getText().toString();
               if (password.equals("")){
                   toast("请填写密码");
                   return;
               }
                String againPassword = etAgainPassword.getText().toString();
                if (againPassword.equals("")){
                    toast("请填写确认密码");
                    return;
                }

                if (!password.equals(againPassword)){
                    toast("两次密码不一致");
                    return;
                }
                // At this point password and againPassword are equal, so both password arguments
                // carry the same text.
                getHttpService().find_password(telephone,againPassword,verifyCode,password).compose(apply()).subscribe(new BaseSubscriber<BasicModel<String>>() {
                    @Override
                    protected void onDoNext(BasicModel<String> stringBasicModel) {
                        toast("密码修改完成");
                        finish();
                    }
                });
                break;
        }
    }
}
