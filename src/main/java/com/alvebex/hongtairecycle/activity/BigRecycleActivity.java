/*
 * Collects a pickup request for large and/or small recyclables and submits it as an order. The
 * contact and address come back from EditOrderInfoActivity through onActivityResult and are kept
 * in plain fields. The appointment time comes from a date-time picker built in initData. The two
 * category rows act as toggles through their selected state. order() reads all of this shared
 * state, validates it in a fixed order, and sends one multipart-style map to the order endpoint.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BigRecycleActivity extends BaseActivity {

    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_select_account)
    TextView tvSelectAccount;
    @BindView(R.id.rl_select_account)
    RelativeLayout rlSelectAccount;
    @BindView(R.id.rl_edit_base_info)
    RelativeLayout rlEditBaseInfo;
    @BindView(R.id.tv_order_recycle_time)
    TextView tvOrderRecycleTime;
    @BindView(R.id.rl_order_recycle_time)
    RelativeLayout rlOrderRecycleTime;
    @BindView(R.id.rl_small_recycle)
    RelativeLayout rlSmallRecycle;
    @BindView(R.id.rl_big_recycle)
    RelativeLayout rlBigRecycle;
    @BindView(R.id.btn_order_now)
    Button btnOrderNow;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Built in initData and only shown from onViewClicked, so initData must have run before the
     * appointment row can be tapped.
     */
    private TimePickerView timePickerView;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_big_recycle, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The six flags enable year, month, day, hour and minute and hide seconds, matching the
        // "yyyy-MM-dd HH:mm" text written into tvOrderRecycleTime on selection.
        timePickerView = new TimePickerBuilder(BigRecycleActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvOrderRecycleTime.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

    }

    /**
     * Validates in a fixed order (base info, time, category) and stops at the first failure with a
     * toast. Only when all three pass does it build the request. The contact fields it sends are
     * whatever onActivityResult last stored, and they may be null if that never ran.
     */
    public void order() {
        // tvOrderInfo only gets text from onActivityResult, so an empty label means the contact
        // form was never completed.
        if (tvOrderInfo.getText().toString().equals("")) {
            toast("请填写基本信息");
            return;
        }
        String time = tvOrderRecycleTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            toast("请选择预约回收时间");
            return;
        }
        // type: 1 = big items, 2 = small items, 3 = both
        int type = 0;
        // Counts the selected rows, so a later row cannot silently overwrite the type when both
        // are chosen.
        int value = 0;
        if (rlBigRecycle.isSelected()) {
            type = 1;
            value++;
        }
        if (rlSmallRecycle.isSelected()) {
            type = 2;
            value++;
        }
        if (value == 0) {
            toast("请选择回收类型");
            return;
        }
        // Example: big selected gives type 1 and value 1; small then gives type 2 and value 2;
        // this branch turns that into 3 for both.
        if (value == 2) {
            type = 3;
        }
        // Every value goes through toRequestBody, including the numeric type, which is sent as its
        // decimal string.
        Map map = new HashMap<>();
        map.put("uid", toRequestBody(App.get().getUid()));
        map.put("open_id", toRequestBody(App.get().getOpen_id()));
        map.put("name", toRequestBody(name));
        map.put("mobile", toRequestBody(phone));
        map.put("province", toRequestBody(province));
        map.put("city", toRequestBody(city));
        map.put("area", toRequestBody(area));
        map.put("address", toRequestBody(address_detail));
        map.put("appointment", toRequestBody(time));
        map.put("remark", toRequestBody(etRemark.getText().toString()));
        map.put("type", toRequestBody(type + ""));
        // On a normal response the activity closes only when the server code is "200"; any other
        // code leaves the form open for another try.
        getHttpService().order(map).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
            @Override
            protected void onDoNext(BasicModel basicModel) {
                if (basicModel.getCode().equals("200")) {
                    toast("下单成功");
                    finish();
                }
            }

            // Also treats an error callback that carries code "200" as success and closes the
            // screen, after the base handling has run.
            @Override
            protected void onResultError(String errorCode, String message) {
                super.onResultError(errorCode, message);
                if (errorCode.equals("200")) {
                    finish();
                }
            }
        });
    }

    /**
     * The select-account row is bound here but matches no case below, so tapping it does nothing.
     */
    @OnClick({R.id.ll_go_back, R.id.tv_order, R.id.rl_select_account, R.id.rl_edit_base_info, R.id.rl_order_recycle_time, R.id.rl_small_recycle, R.id.rl_big_recycle, R.id.btn_order_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.tv_order:
                startActivity(new Intent(App.getContext(), OrderManageActivity.class));
                break;
            case R.id.rl_edit_base_info:
                startActivityForResult(new Intent(App.getContext(), EditOrderInfoActivity.class), 1);
                break;
            case R.id.rl_order_recycle_time:
                timePickerView.show();
                break;
            case R.id.rl_small_recycle:
                // The count is adjusted before the toggle because it reads the row's old state:
                // deselecting subtracts one, selecting adds one, so it stays equal to the number
                // of selected rows (0 to 2).
                if (rlSmallRecycle.isSelected()) {
                    selectionItemCount--;
                } else {
                    selectionItemCount++;
                }
                rlSmallRecycle.setSelected(!rlSmallRecycle.isSelected());
                tvNum.setText(String.format("已选择%d项回收物", selectionItemCount));
                break;
            case R.id.rl_big_recycle:
                if (rlBigRecycle.isSelected()) {
                    selectionItemCount--;
                } else {
                    selectionItemCount++;
                }
                rlBigRecycle.setSelected(!rlBigRecycle.isSelected());
                tvNum.setText(String.format("已选择%d项回收物", selectionItemCount));
                break;
            case R.id.btn_order_now:
                order();
                break;
        }
    }

    /**
     * Display-only counter for tvNum; order() recomputes the selection itself from the rows'
     * selected state.
     */
    int selectionItemCount = 0;
    /**
     * Contact and address values filled by onActivityResult and sent unchanged by order().
     */
    String name;
    String phone;
    String province;
    String city;
    String area;
    String address_detail;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call for the edit-info row; result
        // code 1 is the value this screen expects when the edit screen returns data.
        if (requestCode == 1 && resultCode == 1) {
            name = data.getStringExtra("name");
            // Showing the name also satisfies the base-info check in order().
            tvOrderInfo.setText(name);
            phone = data.getStringExtra("phone");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            address_detail = data.getStringExtra("address_detail");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
