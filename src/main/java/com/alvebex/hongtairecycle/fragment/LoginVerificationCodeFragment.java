package com.alvebex.hongtairecycle.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.activity.MainActivity;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.util.ViewUtil;

/**
 * Sign-in with an SMS code: the first page LoginActivity shows. The code is requested with
 * BackCode and then sent with the phone number to code_login.
 */
public class LoginVerificationCodeFragment extends BaseLazyFragment implements View.OnClickListener {

    EditText etPhoneNumber;
    EditText etVerifyCode;
    TextView tvGetVerify;
    Button btnLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login_verification_code;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // Runs each time LoginActivity swaps this page in, since a replaced fragment gets a new view.
        etPhoneNumber = (EditText) rootView.findViewById(R.id.et_phone_number);
        etVerifyCode = (EditText) rootView.findViewById(R.id.et_verify_code);
        tvGetVerify = (TextView) rootView.findViewById(R.id.tv_get_verify);
        btnLogin = (Button) rootView.findViewById(R.id.btn_login);
        tvGetVerify.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify:
                getVerifyCode();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void getVerifyCode() {
        String phone = etPhoneNumber.getText().toString();
        if (phone.equals("")) {
            toast("请填写手机号");
            return;
        }
        getHttpService().BackCode(phone)
                .compose(this.<BasicModel<String>>apply())
                .subscribe(new BaseSubscriber<BasicModel<String>>() {
                    @Override
                    protected void onDoNext(BasicModel<String> stringBasicModel) {
                        LoginVerificationCodeFragment.this.toast("短信已发送");
                        // Unclickable until the countdown reaches 0; the lifecycle binding stops
                        // the countdown when this fragment goes away.
                        tvGetVerify.setClickable(false);
                        ViewUtil.countdown(60).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Integer>() {

                            @Override
                            protected void onDoNext(Integer s) {
                                if (s <= 0) {
                                    tvGetVerify.setClickable(true);
                                }
                                // Seconds left after the label, only the label at 0.
                                tvGetVerify.setText("获取验证码 " + (s == 0 ? "" : String.valueOf(s)));
                            }
                        });
                    }
                });
    }

    private void login() {
        String phone = etPhoneNumber.getText().toString();
        if (phone.equals("")) {
            toast("请填写手机号");
            return;
        }
        String verifyCode = etVerifyCode.getText().toString();
        if (verifyCode.equals("")) {
            toast("请填写验证码");
            return;
        }
        getHttpService().code_login(phone, verifyCode)
                .compose(this.<BasicModel<User>>apply())
                .subscribe(signInSubscriber(fragmentActivity));
    }

    /**
     * Ends both ways of signing in: uid and open_id go with every later request (SplashActivity
     * opens MainActivity next time while a uid is stored), and the main screen opens.
     */
    static BaseSubscriber<BasicModel<User>> signInSubscriber(final FragmentActivity activity) {
        return new BaseSubscriber<BasicModel<User>>() {
            @Override
            protected void onDoNext(BasicModel<User> userBasicModel) {
                App.get().setUid(userBasicModel.getData().getUid());
                App.get().setOpen_id(userBasicModel.getData().getOpen_id());
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        };
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void destroyViewAndThing() {

    }
}
