/*
 * Hosts two login fragments in one container and lets the user switch between them. initData
 * creates both fragments once and shows the SMS verification-code fragment. Each tap on
 * tvSwitchLoginWay swaps in the other fragment, flips LOGIN_WAY and updates the link so it names
 * the way not showing. The title is the login string, and no back button is shown.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.fragment.LoginAccountFragment;
import com.alvebex.hongtairecycle.fragment.LoginVerificationCodeFragment;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    @BindView(R.id.tv_switch_login_way)
    TextView tvSwitchLoginWay;

    private LoginVerificationCodeFragment loginVerificationCodeFragment;
    private LoginAccountFragment loginAccountFragment;
    /**
     * 0 means the verification-code fragment is showing and 1 the account-and-password fragment;
     * onViewClicked reads and flips it.
     */
    private int LOGIN_WAY;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_login, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        loginAccountFragment = new LoginAccountFragment();
        // Both fragments live in fields, so switching back reuses the same instances instead of
        // creating new ones.
        loginVerificationCodeFragment = new LoginVerificationCodeFragment();

        LOGIN_WAY = 0;
        tvSwitchLoginWay.setText("切换为账号密码登录");
        replaceFragment(loginVerificationCodeFragment);
    }

    /**
     * replace removes whichever fragment is in fl_fragment_container and adds the given one;
     * commit schedules the change rather than running it at once.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment_container, fragment);
        transaction.commit();
    }

    @OnClick({R.id.tv_switch_login_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_login_way:
                // Example: from 0, the first tap shows the account fragment and sets 1, and the
                // second tap brings back the code fragment and sets 0.
                if (LOGIN_WAY == 0) {
                    tvSwitchLoginWay.setText("切换为短信验证码登录");
                    replaceFragment(loginAccountFragment);
                    LOGIN_WAY = 1;
                } else {
                    tvSwitchLoginWay.setText("切换为账号密码登录");
                    replaceFragment(loginVerificationCodeFragment);
                    LOGIN_WAY = 0;
                }
                break;
        }
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.login);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public boolean isShowBack() {
        return false;
    }
}
