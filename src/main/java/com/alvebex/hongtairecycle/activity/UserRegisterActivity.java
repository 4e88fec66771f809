/*
 * Registration screen for new users. The user picks a region on a province-city-district wheel and
 * picks a role in a bottom dialog. For the personal role they also pick a community from a server
 * list. They then enter nickname, phone, SMS code and password. The chosen region names live in
 * the province, city and area fields, which are seeded from and written back to the App location,
 * and village() needs them before it can query communities. The role dialog sets type and swaps
 * which address and unit fields are visible. The register button checks each input in turn, fills
 * a request map and posts it; on success it stores the phone number in App and closes the screen.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.ProvinceBean;
import com.alvebex.hongtairecycle.bean.VillageBean;
import com.alvebex.hongtairecycle.dialog.ChooseAddDialog;
import com.alvebex.hongtairecycle.eventbus.ChooseVillageEvent;
import com.alvebex.hongtairecycle.util.JsonFileReader;
import com.alvebex.hongtairecycle.util.ViewUtil;
import com.alvebex.hongtairecycle.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRegisterActivity extends BaseActivity {
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.rl_actor)
    LinearLayout rlActor;
    @BindView(R.id.et_select_actor)
    TextView etSelectActor;
    @BindView(R.id.et_door_number)
    EditText etDoorNumber;
    @BindView(R.id.et_user_region)
    TextView etUserRegion;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_community_name)
    TextView etCommunityName;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    /**
     * Three-level options picker that initData builds from province.json; a selection writes
     * province, city and area and the region text.
     */
    private OptionsPickerView pvOptions;
    /**
     * These three lists are indexed in parallel: provinceBeanList.get(i) is province i,
     * cityList.get(i) holds its city names, and districtList.get(i).get(j) holds the district
     * names of city j in that province.
     */
    private ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    private ArrayList<List<String>> cityList = new ArrayList<>();
    /**
     * Scratch lists that parseJson replaces with new instances for each province or city, so each
     * list it adds to the outer lists stays separate.
     */
    private ArrayList<String> cities;
    ArrayList<List<String>> districts;
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    ArrayList<String> district;
    @BindView(R.id.et_door_number_lou)
    EditText etDoorNumberLou;
    @BindView(R.id.et_door_number_danyuan)
    EditText etDoorNumberDanyuan;
    @BindView(R.id.et_door_number_ceng)
    EditText etDoorNumberCeng;
    @BindView(R.id.et_door_number_shi)
    EditText etDoorNumberShi;
    @BindView(R.id.ll_door_number2)
    LinearLayout llDoorNumber2;
    @BindView(R.id.ll_door_number1)
    LinearLayout llDoorNumber1;

    private CustomDialog actorDialog;
    private CustomDialog.Builder actorDialogBuilder;
    /**
     * Chosen role: -1 until the role dialog is used, 0 for personal, 2 for enterprise; it is sent
     * as card_sorting.
     */
    private int type = -1;
    private ChooseAddDialog chooseAddDialog;
    /**
     * Id of the community received through ChooseVillageEvent, kept as text and sent as unit_id on
     * a personal registration.
     */
    String unit_id;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_user_register, null);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Current region names; initData seeds them from the App location, and either picker
     * overwrites them.
     */
    private String city, province, area;
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Builds a wheel config that preselects the current province, city and district, so reopening
     * the wheel starts at the last choice, then shows the picker.
     */
    private void wheel() {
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
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(com.lljjcoder.bean.ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The region text joins the three names with no separator. The names are also
                // copied into the fields and saved in App, so a later initData preselects them.
                etUserRegion.setText(province.getName() + city.getName() + district.getName());
                UserRegisterActivity.this.province = province.getName();
                UserRegisterActivity.this.city = city.getName();
                UserRegisterActivity.this.area = district.getName();
                App.get().setLocation(province.getName(), city.getName(), district.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

        mCityPickerView.showCityPicker();
    }
    @Override
    public void initData() {
        // The wheel picker is initialised with this activity here, before wheel() configures and
        // shows it.
        mCityPickerView.init(this);
        // All three names come from the same App location map; before any choice they may be null,
        // which village() and the register check catch.
        province = App.get().getLocation().get("province");
        city = App.get().getLocation().get("city");
        area = App.get().getLocation().get("area");
        String json = JsonFileReader.getJson(this, "province.json");//获取assets目录下的json文件数据
        parseJson(json);//解析数据

        //实例化pickerview
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes come from the parallel lists, e.g. options 1, 0, 2 give the
                // province at 1, its first city and that city's third district.
                province = provinceBeanList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(options2);
                area = districtList.get(options1).get(options2).get(options3);
                etUserRegion.setText(province + city + area);
            }
        })
                .setTitleText("城市选择")
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.text_light_black))//取消按钮颜色
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.text_light_black))//确定按钮颜色
                .setContentTextSize(18)//滚轮文字大小
                .build();
        // Passing the three lists together lets the picker narrow the second and third wheels by
        // the first's selection.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器

        // 构建
        actorDialogBuilder = new CustomDialog.Builder(this);

        actorDialog = actorDialogBuilder
                .style(R.style.dialog_with_animation) // 显示动画
                .gravity(Gravity.BOTTOM)
                .wrapContentHeight()
                .widthDimenRes(R.dimen.dialog_trash_width)
                .cancelTouchout(true)
                .view(R.layout.dialog_choose_actor) // 设置自定义布局文件
                .addViewOnclick(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actorDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_male, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etSelectActor.setText("个人");
                        actorDialog.dismiss();
                        type = 0;
                        llDoorNumber1.setVisibility(View.GONE);
                        llDoorNumber2.setVisibility(View.VISIBLE);
                        llCommunity.setVisibility(View.VISIBLE);
                        llCompany.setVisibility(View.GONE);
                    }
                })
                .addViewOnclick(R.id.tv_female, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etSelectActor.setText("企业");
                        actorDialog.dismiss();
                        type = 2;
                        llDoorNumber1.setVisibility(View.VISIBLE);
                        llDoorNumber2.setVisibility(View.GONE);
                        llCommunity.setVisibility(View.GONE);
                        llCompany.setVisibility(View.VISIBLE);

                    }
                })
                .build();
    }

    /**
     * Expects an array of provinces, each with a name and a city array whose items have a name and
     * an area array of district strings, e.g. one province with two cities adds one entry to
     * provinceBeanList and a two-item list to both cityList and districtList. Parsing stops at the
     * first JSONException and keeps what was added before it.
     */
    public void parseJson(String json) {//解析数据
        try {

            JSONArray data = new JSONArray(json);
            //遍历省份,获取name和city
            for (int i = 0; i < data.length(); i++) {
                JSONObject itemObject = data.optJSONObject(i);
                String provinceName = itemObject.getString("name");
                provinceBeanList.add(new ProvinceBean(provinceName));

                JSONArray cityArray = itemObject.optJSONArray("city");
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                //遍历city,获取一级和二级下属（即city和district）
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.optJSONObject(j);
                    String cityName = cityObject.optString("name");
                    JSONArray area = cityObject.optJSONArray("area");     //遍历获取area名称
                    cities.add(cityName);

                    district = new ArrayList<>();
                    //遍历district,获取三级
                    for (int k = 0; k < area.length(); k++) {
                        String str = area.getString(k);
                        district.add(str);
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries communities for the chosen region and opens ChooseAddDialog with the returned list;
     * with no province it only shows a prompt.
     */
    public void village() {
        if (province == null || "".equals(province)) {
            toast("请选择城市");
            return;
        }
        getHttpService().village(province, city, area)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<VillageBean>>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<List<VillageBean>> listBasicModel) {

                        chooseAddDialog = new ChooseAddDialog(UserRegisterActivity.this, listBasicModel.getData()
                        );
                        chooseAddDialog.show();
                    }
                });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives the community chosen from the dialog: its company name fills the community field
     * and its id becomes unit_id for the personal branch of registration.
     */
    @Subscribe
    public void bindEvent(ChooseVillageEvent event) {
        etCommunityName.setText(event.villageBean.getCompany());
        unit_id=""+event.villageBean.getId();
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.new_user_register);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single handler for the clickable rows and buttons, dispatching on the view id.
     */
    @OnClick({R.id.ll_city, R.id.ll_community, R.id.rl_actor, R.id.btn_register, R.id.tv_xieyi, R.id.tv_get_verify})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.ll_community://选择小区

                village();
                break;
            case R.id.tv_get_verify:
                // An empty phone stops here, before any code request is sent.
                String phone = getTextContent(R.id.et_phone_number);
                if (phone.equals("")) {
                    toast("请填写手机号");
                    return;
                }
                getHttpService().BackCode(phone)
                        .compose(apply())
                        .subscribe(new BaseSubscriber<BasicModel<String>>() {
                            @Override
                            protected void onDoNext(BasicModel<String> stringBasicModel) {
                                UserRegisterActivity.this.toast("短信已发送");
                                // The button stays unclickable until the countdown emits zero or
                                // less, so a new code cannot be requested during the wait.
                                tvGetVerify.setClickable(false);
                                ViewUtil.countdown(60).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Integer>() {

                                    @Override
                                    protected void onDoNext(Integer s) {

                                        if (s <= 0) {
                                            tvGetVerify.setClickable(true);
                                        }
                                        // With s = 5 the label reads "获取验证码 5"; at 0 the number is
                                        // dropped and only the prefix and a space remain.
                                        tvGetVerify.setText("获取验证码 " + (s == 0 ? "" : String.valueOf(s)));
                                    }
                                });
                            }
                        });
                break;
            case R.id.btn_register:
                // Each value is wrapped by toRequestBody before it goes into the map; any failed
                // check below breaks out and nothing is sent.
                Map map = new HashMap<>();
                // Only city is tested here; it stays null until a region is chosen or the App
                // location supplies one.
                if (city==null){
                    toast("请选择城市");
                    break;
                }
                // The province, city and district names are sent under the keys province, area and
                // rdt_quarters respectively.
                map.put("province", toRequestBody(province));
                map.put("area", toRequestBody(city));
                map.put("rdt_quarters", toRequestBody(area));

                String name = etNickName.getText().toString();
                if (name.equals("")) {
                    toast("请填写昵称");
                    break;
                }
                map.put("username", toRequestBody(name));

                final String phoneNumber = etPhoneNumber.getText().toString();
                if (phoneNumber.equals("")) {
                    toast("请填写手机号");
                    break;
                }
                map.put("mobile", toRequestBody(phoneNumber));
                String verifyCode = etVerifyCode.getText().toString();
                if (verifyCode.equals("")) {
                    toast("请填写验证码");
                    break;
                }
                map.put("verify", toRequestBody(verifyCode));
                String setPassword = etSetPassword.getText().toString();
                if (setPassword.equals("")) {
                    toast("请填写密码");
                    break;
                }
                // Only the length is checked: 5 characters fail, 6 to 20 pass.
                if (setPassword.length()<6||setPassword.length()>20){
                    toast("请输入6-20个字母或数字组合");
                    break;
                }
                map.put("password", toRequestBody(setPassword));
                String againPassword = etAgainPassword.getText().toString();
                if (againPassword.equals("")) {
                    toast("请填写确认密码");
                    break;
                }
                map.put("repassword", toRequestBody(againPassword));
                // The two passwords are compared only after both are known to be non-empty.
                if (!setPassword.equals(againPassword)) {
                    toast("两次密码不一致");
                    break;
                }
                // Only type 2 takes the enterprise branch; any other type, including -1 when no
                // role was picked, takes the personal branch.
                if (type==2){//企业
                    String address = etDoorNumber.getText().toString();
                    if (TextUtils.isEmpty(address)) {
                        toast("请填写门牌号");
                        break;
                    }
                    map.put("address", toRequestBody(address));
                    String unit_name = etCompanyName.getText().toString();
                    if (TextUtils.isEmpty(unit_name)) {
                        toast("请填写企业名称");
                        break;
                    }
                    map.put("unit_name", toRequestBody(unit_name));

                }else{//个人
                    String unit_name = etCommunityName.getText().toString();
                    if (TextUtils.isEmpty(unit_name)) {
                        toast("请选择小区");
                        break;
                    }
                    map.put("unit_name", toRequestBody(unit_name));
                    // unit_id holds whatever the last ChooseVillageEvent set.
                    map.put("unit_id", toRequestBody(unit_id));
                    String door_number_lou = etDoorNumberLou.getText().toString();
                    // Leading zeros are stripped before the empty check, so an entry of only zeros
                    // such as "00" counts as empty.
                    door_number_lou=removeFirst0(door_number_lou);
                    if (TextUtils.isEmpty(door_number_lou)) {
                        toast("请填写楼号");
                        break;
                    }
                    String door_number_danyuan = etDoorNumberDanyuan.getText().toString();
                    door_number_danyuan=removeFirst0(door_number_danyuan);
                    if (TextUtils.isEmpty(door_number_danyuan)) {
                       toast("请填写单元");
                        break;
                    }
                    String door_number_ceng = etDoorNumberCeng.getText().toString();
                    door_number_ceng=removeFirst0(door_number_ceng);
                    if (TextUtils.isEmpty(door_number_ceng)) {
                        toast("请填写楼层");
                        break;
                    }
                    String door_number_shi = etDoorNumberShi.getText().toString();
                    door_number_shi=removeFirst0(door_number_shi);

                    if (TextUtils.isEmpty(door_number_shi)) {
                        toast("请填写室");
                        break;
                    }

                    // For example, building "03", unit "1", floor "12" and room "2" give
                    // "3号楼1单元12层2室".
                    String address= door_number_lou+"号楼"+door_number_danyuan+"单元"+door_number_ceng+"层"+door_number_shi+"室";
                    map.put("address", toRequestBody(address));
                }

                // The role check runs after the address branch, so with no role the personal
                // address prompts can appear first.
                if (type == -1) {
                    toast("请选择角色");
                    break;
                }

                // The role is sent as text, "0" or "2".
                map.put("card_sorting", toRequestBody("" + type));


                // The agreement box is checked last, after every field has passed.
                if (!cbXieyi.isChecked()) {
                    Toast.makeText(this, "请同意用户协议", Toast.LENGTH_SHORT).show();
                    break;
                }
                getHttpService().register(map)
                        .compose(apply())
                        .subscribe(new BaseSubscriber<BasicModel>() {
                            @Override
                            protected void onDoNext(BasicModel stringBasicModel) {
                                UserRegisterActivity.this.toast("注册成功");

                                // The phone number is saved in App before the screen closes;
                                // phoneNumber is final so this callback can read it.
                                App.get().setPhoneNumber(phoneNumber);
                                finish();
                            }
                        });
                break;

            case R.id.rl_actor:
                actorDialog.show();
                break;
            case R.id.ll_city:
                // The soft keyboard is hidden before the wheel opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etUserRegion.getWindowToken(), 0);
                wheel();
                break;
            case R.id.tv_xieyi:
                // The agreement text opens AboutUsActivity.
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
        }
    }
    /**
     * Removes every leading zero by recursing while one remains, e.g. "007" becomes "07" and then
     * "7", and "000" becomes an empty string.
     */
    private String removeFirst0(String str){
        if(str.startsWith("0")){
            str =str.substring(1);
        }

        if ((str.startsWith("0"))){//继续去掉开头的0
            str = removeFirst0(str);
        }
        return str;
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
