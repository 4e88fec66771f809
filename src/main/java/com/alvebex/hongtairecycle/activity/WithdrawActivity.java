/*
 * Withdraws points as money, either to an Alipay account or through WeChat. Choosing a radio
 * button sets withdrawType and shows or hides the account field. onResume fetches the saved Alipay
 * account into aliNumber. In Alipay mode a withdraw click checks the input and calls cash. If that
 * succeeds, the user is offered to save the entered account as the default through add_ali or
 * change_ali, and both refresh via getNumber. In WeChat mode the click only sends an authorization
 * request. The openid comes back later as a local broadcast, and withdrawWX then submits the
 * withdrawal.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.dialog.DeleteDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WithdrawActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_withdraw, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Filled in by ButterKnife.bind in initView before initData runs; each field must match a view
     * id in activity_withdraw.
     */
    @BindView(R.id.tv_convert_money)
    TextView tvConvertMoney;
    @BindView(R.id.et_convert_money)
    EditText etConvertMoney;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_convert_number)
    EditText etConvertNumber;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_xx)
    RadioButton rbXx;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Holds the dialog that is currently shown, so its button listeners can dismiss it through
     * this field.
     */
    DeleteDialog dialog;
    @BindView(R.id.ll_convert_number)
    LinearLayout llConvertNumber;

    @Override
    public void initData() {
        etConvertMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    double convertMoney = Double.valueOf(s.toString());

                    // The entered points are divided by 100 for display; for example, 1500 gives
                    // 15.0, and the minimum of 1000 shows as 10.0.
                    tvConvertMoney.setText("" + convertMoney / 100);

                } else {
                    tvConvertMoney.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listener is attached before check() so that setting the default Alipay choice can
        // reach onCheckedChanged and set withdrawType to 1.
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.rb_zfb);
        initDialog();
        // Receives the WeChat openid that completes a withdrawal started by the type "2" branch of
        // onViewClicked.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("get_wx_openid");
        // Only this app's WXEntryActivity may hand over an openid to withdraw to.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        wxInit();
    }
    private static final String APP_ID_WX = "YOUR_WX_APP_ID";
    public static IWXAPI mIWXAPI;//微信api
    private void wxInit() {
        // The handle is kept in a static field and checked in onViewClicked before an auth request
        // is sent.
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID_WX, true);
        mIWXAPI.registerApp(APP_ID_WX);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the saved account on every resume, so a default that was set elsewhere is
        // shown on return.
        getNumber();
    }

    private void getNumber() {
        getHttpService().check_ali(App.get().getUid(), App.get().getOpen_id()).compose(this.<BasicModel<String>>apply())
                .subscribe(new BaseSubscriber<BasicModel<String>>() {
                    @Override
                    protected void onDoNext(BasicModel<String> model) {
                        // Cached even in WeChat mode, so the default-account prompt after an
                        // Alipay withdrawal can compare against it.
                        aliNumber = model.getData();
                        // The number is written into the field only in Alipay mode, so the user
                        // can still overwrite it before withdrawing.
                        if (withdrawType == 1) {
                            etConvertNumber.setText(model.getData());
                        }

                    }
                });
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.withdraw);
    }

    @OnClick({R.id.btn_withdraw, R.id.et_convert_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:

                String trueName = etTrueName.getText().toString().trim();
                if (TextUtils.isEmpty(trueName)) {
                    toast("请输入真实姓名");
                    return;
                }
                // number is read only in Alipay mode; it keeps its earlier value otherwise, and
                // the success dialogs and add_ali/change_ali use it.
                if (withdrawType == 1) {
                    number = etConvertNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(number)) {
                        toast("请输入提现账号");
                        return;
                    }
                }
                String money = etConvertMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    toast("请输入积分金额");
                    return;
                }
                // The amount is compared in raw points, the same unit typed into etConvertMoney
                // and not the divided display value.
                if (Long.valueOf(money) < 1000) {
                    toast("提现积分不得少于1000");
                    return;
                }
                String type = "";
                // Maps the checked radio button to the server's method code; with nothing checked,
                // type stays empty and the check below stops the click.
                switch (rg.getCheckedRadioButtonId()) {
                    case R.id.rb_wx:
                        type = "2";
                        break;
                    case R.id.rb_xx:
                        type = "3";
                        break;
                    case R.id.rb_zfb:
                        type = "1";
                        break;
                }
                if (type.equals("")) {
                    toast("请选择提现方式");
                    return;
                }
                // Alipay withdraws directly through cash; WeChat must first get an openid, so its
                // branch only starts authorization.
                if (type.equals("1")) {
                    getHttpService().cash(App.get().getUid(), App.get().getOpen_id(), number, trueName, money, type)
                            .compose(this.<BasicModel>apply())
                            .subscribe(new BaseSubscriber<BasicModel>(this) {
                                @Override
                                protected void onDoNext(BasicModel model) {
                                    if (model.getCode().equals("200")) {
                                        toast("提现完成");
                                        if (withdrawType == 1) {
                                            // With no saved account, the prompt offers to add the
                                            // entered number as the default through add_ali.
                                            if (TextUtils.isEmpty(aliNumber)) {
                                                dialog = new DeleteDialog(WithdrawActivity.this, Html.fromHtml("您还没有绑定默认提现账号，是否将<font color='#FF0000'>" + number + "</font>设置为默认提现账号？"), "取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        dialog.dismiss();

                                                    }
                                                }, "确认", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        add_ali();

                                                    }
                                                });
                                                dialog.show();
                                            } else {
                                                // With a saved account, the prompt appears only when
                                                // the entered number differs, and confirming
                                                // replaces the saved account through change_ali.
                                                if (!aliNumber.equals(number)) {
                                                    dialog = new DeleteDialog(WithdrawActivity.this, Html.fromHtml("是否将<font color='#FF0000'> "
                                                            + number + " </font>设置为默认提现账号？"), "取消", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {

                                                            dialog.dismiss();

                                                        }
                                                    }, "确认", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            change_ali();
                                                        }
                                                    });
                                                    dialog.show();
                                                }

                                            }

                                        }

                                    }
                                }
                            });
                } else if (type.equals("2")) {
                    // Without the WeChat app the auth request cannot be handled, so the user is
                    // told to install it and no request is sent.
                    if (mIWXAPI == null || (mIWXAPI != null && !mIWXAPI.isWXAppInstalled())) {
                        Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                    req.state = "wechat_sdk_fn";//用于保持请求和回调的状态，授权请求后原样带回给第三方。
                    // The withdrawal goes no further here; it continues only when the receiver
                    // gets the openid broadcast.
                    mIWXAPI.sendReq(req);
                }
                break;

        }
    }

    private void withdrawWX(String openId) {
        // Amount and name are read from the fields when the openid arrives, not when the button
        // was clicked, so edits made in between are submitted.
        getHttpService().WxRecode(App.get().getUid(), openId, etConvertMoney.getText().toString(), etTrueName.getText().toString())
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>() {
                    @Override
                    protected void onDoNext(BasicModel model) {
                        toast(model.getMessage());
                    }
                });

    }

    /**
     * The Alipay account entered at the last Alipay-mode withdraw click, shared by cash, the
     * prompts, add_ali and change_ali.
     */
    String number;

    private void add_ali() {
        getHttpService().add_ali(App.get().getUid(), App.get().getOpen_id(), number).compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel model) {
                        if (model.getCode().equals("200")) {
                            toast("设置成功");
                            // Refreshing after saving updates aliNumber, so a later withdrawal
                            // with the same number no longer triggers the prompt.
                            getNumber();
                        }
                    }
                });
    }

    private void change_ali() {
        getHttpService().change_ali(App.get().getUid(), App.get().getOpen_id(), number).compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel model) {
                        if (model.getCode().equals("200")) {
                            toast("修改成功");
                            // Like add_ali, it refreshes aliNumber so the changed default is what
                            // later withdrawals are compared against.
                            getNumber();
                        }
                    }
                });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action registered in initData is handled; an empty or missing openid is
            // ignored, and no withdrawal is made.
            if (intent == null) return;

            if ("get_wx_openid".equals(intent.getAction())) {
                String openId = intent.getStringExtra("openid");
                if (!TextUtils.isEmpty(openId)) {
                    // 提现
                    withdrawWX(openId);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initData, so broadcasts stop reaching this destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * 0 until a radio button is chosen, 1 for Alipay and 2 for WeChat; the third button leaves it
     * unchanged.
     */
    int withdrawType = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_zfb:
                withdrawType = 1;
                // Switching to Alipay refetches the saved account so the account field is filled
                // at once.
                getNumber();
                etConvertNumber.setHint("请输入提现支付宝账号");
                llConvertNumber.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_wx:
                withdrawType = 2;
                // WeChat identifies the account by openid, so no account number field is needed.
                llConvertNumber.setVisibility(View.GONE);
                break;
            case R.id.rb_xx:
                break;
        }
    }

    /**
     * Starts empty, which the success prompt takes to mean no default account is saved yet.
     */
    private String aliNumber = "";

    private void initDialog() {

    }
}
