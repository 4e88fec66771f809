/*
 * Collects a pickup contact's name, phone, region and street address and hands them back to the
 * screen that opened it. initView finds the views, and initData readies the city wheel, seeds
 * province, city and area from App's stored location and wires two clicks. Tapping the region row
 * hides the keyboard and opens a three-level wheel whose pick fills tv_region and those three
 * fields; save checks each input in turn before putting them in the result.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

/**
 * Contact details of a pickup order, started by BigRecycleActivity with request code 1. Save returns
 * result code 1 with the extras name, phone, province, city, area and address_detail.
 */
public class EditOrderInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by initView, which BaseActivity runs before initData, so they are non-null from initData
     * on.
     */
    EditText etName;
    EditText etPhone;
    LinearLayout llRegion;
    TextView tvRegion;
    EditText etAddressDetail;
    Button btnSave;

    /**
     * The wheel opens on these; they hold the picked region once tv_region shows one.
     */
    private String province, city, area;
    /**
     * Created with the activity but usable only after init(this) in initData.
     */
    private CityPickerView mCityPickerView = new CityPickerView();

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_edit_order_info, null);
        etName = (EditText) view.findViewById(R.id.et_name);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        llRegion = (LinearLayout) view.findViewById(R.id.ll_region);
        tvRegion = (TextView) view.findViewById(R.id.tv_region);
        etAddressDetail = (EditText) view.findViewById(R.id.et_address_detail);
        btnSave = (Button) view.findViewById(R.id.btn_save);
        return view;
    }

    @Override
    public void initData() {
        // Must come before any wheel() call, which shows this picker.
        mCityPickerView.init(this);
        // The wheel starts from the location stored in App.
        province = App.get().getLocation().get("province");
        city = App.get().getLocation().get("city");
        area = App.get().getLocation().get("area");
        llRegion.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void wheel() {
        // A new config is built from the current fields on each opening, so after a pick the wheel
        // reopens on the picked region.
        CityConfig cityConfig = new CityConfig.Builder()
                .cancelTextColor("#0C75DE")
                .confirTextColor("#0C75DE")
                .title("请选择城市")
                .province(province)
                .city(city)
                .district(area)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .build();
        mCityPickerView.setConfig(cityConfig);
        // The listener is replaced on every opening; a cancel leaves the fields and tv_region as
        // they were.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Names are joined with no separator, e.g. A, B and C show as "ABC".
                tvRegion.setText(province.getName() + city.getName() + district.getName());
                // The parameters shadow the fields, so the fields are reached through
                // EditOrderInfoActivity.this.
                EditOrderInfoActivity.this.province = province.getName();
                EditOrderInfoActivity.this.city = city.getName();
                EditOrderInfoActivity.this.area = district.getName();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mCityPickerView.showCityPicker();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_region:
                // Hides the keyboard first so it does not cover the wheel.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvRegion.getWindowToken(), 0);
                wheel();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Checks name, phone, region, then address; the first empty one shows its toast and stops, so
     * at most one message appears.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请填写姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号");
            return;
        }
        // Only a region picked on the wheel counts.
        if (TextUtils.isEmpty(tvRegion.getText().toString())) {
            toast("请选择地区");
            return;
        }
        // Trimmed, so an address of only spaces is refused.
        String addressDetail = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            toast("请填写详细地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("address_detail", addressDetail);
        // Result code 1, not RESULT_OK, is what marks a saved form.
        setResult(1, intent);
        finish();
    }

    @Override
    public String setTopTitle() {
        return "联系人信息";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
