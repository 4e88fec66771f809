/*
 * Shows and updates the user's linked Alipay account number. On start it fetches the current
 * number, keeps it in ali_number, and fills the input. On the bind tap it compares the input with
 * that stored value. It calls the add endpoint when no number was known and the change endpoint
 * otherwise, and closes the screen when the server answers code "200".
 */
package com.alvebex.hongtairecycle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;

public class BindAliActivity extends BaseActivity {
    @BindView(R.id.et_ali_number)
    EditText etAliNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_bind_ali,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        getNumber();
    }

    private void getNumber() {
        // The response data is the current number; an empty value leaves ali_number empty, which
        // later sends the bind action down the add path.
        getHttpService().check_ali(App.get().getUid(),App.get().getOpen_id()).compose(apply()).subscribe(new BaseSubscriber<BasicModel<String>>(BindAliActivity.this) {
            @Override
            protected void onDoNext(BasicModel<String> stringBasicModel) {
                ali_number = stringBasicModel.getData();
                etAliNumber.setText(stringBasicModel.getData());
            }
        });

    }

    @Override
    public String setTopTitle() {
        return "绑定支付宝";
    }

    /**
     * Stays null until check_ali answers, so a tap before then is treated as a first-time add.
     */
    String ali_number;
    @Override
    public boolean isNormalTitle() {
        return true;
    }


    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        String ali_text = etAliNumber.getText().toString().trim();
        // Blank input and an unchanged number both return silently, with no request and no
        // message.
        if (TextUtils.isEmpty(ali_text))return;
        if (ali_text.equals(ali_number))return;
        // Example: stored number empty and input "x" calls add_ali; stored "x" and input "y" calls
        // change_ali; stored "x" and input "x" returns above.
        if (TextUtils.isEmpty(ali_number)){
            getHttpService().add_ali(App.get().getUid(),App.get().getOpen_id(),ali_text).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
                @Override
                protected void onDoNext(BasicModel basicModel) {
                    if (basicModel.getCode().equals("200")){
                        finish();
                    }
                }
            });
        }else {
            getHttpService().change_ali(App.get().getUid(),App.get().getOpen_id(),ali_text).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
                @Override
                protected void onDoNext(BasicModel basicModel) {
                    if (basicModel.getCode().equals("200")){
                        finish();
                    }
                }
            });

        }
    }
}
