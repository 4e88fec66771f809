package com.alvebex.hongtairecycle.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.activity.ChangeForgetPasswordActivity;
import com.alvebex.hongtairecycle.activity.UserRegisterActivity;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;

/**
 * Sign-in with phone number and password, with the entries to registration and password reset.
 */
public class LoginAccountFragment extends BaseLazyFragment implements View.OnClickListener {

    EditText etPhoneNumber;
    EditText etPassword;
    Button btnLogin;
    TextView tvRegister;
    TextView tvForgetPassword;
    /**
     * The number last filled in from App, so that coming back to this page only replaces the
     * typed number when a new one was registered meanwhile.
     */
    private String filledPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login_account;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        etPhoneNumber = (EditText) rootView.findViewById(R.id.et_phone_number);
        etPassword = (EditText) rootView.findViewById(R.id.et_password);
        btnLogin = (Button) rootView.findViewById(R.id.btn_login);
        tvRegister = (TextView) rootView.findViewById(R.id.tv_register);
        tvForgetPassword = (TextView) rootView.findViewById(R.id.tv_forget_password);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        // A new view starts empty, so onResume fills it again.
        filledPhone = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // UserRegisterActivity keeps the registered number in App; it is filled in on return.
        String phone = App.get().getPhoneNumber();
        if (etPhoneNumber != null && !TextUtils.isEmpty(phone) && !phone.equals(filledPhone)) {
            etPhoneNumber.setText(phone);
            filledPhone = phone;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(fragmentActivity, UserRegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(fragmentActivity, ChangeForgetPasswordActivity.class));
                break;
        }
    }

    private void login() {
        String phone = etPhoneNumber.getText().toString();
        if (phone.equals("")) {
            toast("请填写手机号");
            return;
        }
        String password = etPassword.getText().toString();
        if (password.equals("")) {
            toast("请填写密码");
            return;
        }
        // A refused password comes back as a non-"200" answer; BaseSubscriber toasts its message.
        getHttpService().login(phone, password)
                .compose(this.<BasicModel<User>>apply())
                .subscribe(LoginVerificationCodeFragment.signInSubscriber(fragmentActivity));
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
