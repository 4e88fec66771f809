/*
 * Shows and edits the signed-in user's profile: avatar, nickname, account kind, sex, birthday,
 * region and address, with links to BindAliActivity and to logout. initData builds the region
 * picker, image-selector loader, both choice dialogs and the date picker once. Every onResume
 * calls getData, which fetches the profile and fills the views and the province, city, area and
 * type fields. Picker callbacks and onActivityResult change those same fields, and the save button
 * reads them back, validates them in a fixed order and posts a multipart edit_info request. The
 * avatar path runs choosePicture, permissionListener, chooseFile, onActivityResult and then Luban
 * compression, which sets avatar and avatarPicked.
 */
package com.alvebex.hongtairecycle.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.eventbus.LoginOutEvent;
import com.alvebex.hongtairecycle.util.GlideUtils;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.alvebex.hongtairecycle.view.CustomDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditBaseInfoActivity extends BaseActivity {


    @BindView(R.id.circle_iv_avatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.et_select_actor)
    EditText etSelectActor;
    @BindView(R.id.rl_actor)
    RelativeLayout rlActor;
    @BindView(R.id.et_select_sex)
    EditText etSelectSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.et_select_birthday)
    EditText etSelectBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.rl_select_city)
    RelativeLayout rlSelectCity;
    @BindView(R.id.et_community_name)
    TextView etCommunityName;
    @BindView(R.id.rl_community)
    RelativeLayout rlCommunity;
    /**
     * Single address field shown when type is 2; getData also writes the raw server address into
     * it for every type.
     */
    @BindView(R.id.et_door_number1)
    EditText etDoorNumber;
    @BindView(R.id.rl_door_number1)
    RelativeLayout rlDoorNumber1;
    /**
     * This field and the three after it hold building, unit, floor and room for the non-enterprise
     * layout; save joins them into one address string and getData splits that string back into
     * them.
     */
    @BindView(R.id.et_door_number2)
    EditText etDoorNumber2;
    @BindView(R.id.et_door_number_danyuan)
    EditText etDoorNumberDanyuan;
    @BindView(R.id.et_door_number_ceng)
    EditText etDoorNumberCeng;
    @BindView(R.id.et_door_number_shi)
    EditText etDoorNumberShi;
    @BindView(R.id.rl_door_number2)
    LinearLayout rlDoorNumber2;
    @BindView(R.id.btn_save_info)
    Button btnSaveInfo;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;


    /**
     * Multipart part sent as the first argument of edit_info; save refuses to send while it is
     * null.
     */
    private MultipartBody.Part avatar;
    /**
     * Set once a compressed picture is ready; after that, getData no longer overwrites avatar or
     * the displayed image.
     */
    private boolean avatarPicked;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    private CustomDialog genderDialog;
    private CustomDialog.Builder genderDialogBuilder;
    private CustomDialog actorDialog;
    private CustomDialog.Builder actorDialogBuilder;
    private TimePickerView timePickerView;
    /**
     * Account kind: -1 until known, 0 after choosing 个人 in the dialog, 2 for 企业, or whatever
     * getCard_sorting returns; only the value 2 selects the enterprise layout and validation.
     */
    private int type = -1;


    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    /*
      选中照片
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Request code 200 ties this callback to choosePicture. Even on success it checks all four
        // permissions again and opens the picker with request code 1 only when every one is held;
        // otherwise it sends the user to the settings dialog.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 200) {
                if (AndPermission.hasPermission(EditBaseInfoActivity.this, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    chooseFile(1);
                } else {
                    AndPermission.defaultSettingDialog(EditBaseInfoActivity.this, 200).show();
                }
            }
        }

        // When all four permissions turn out to be held there is nothing to do; a permission
        // denied with "don't ask again" leads to the settings dialog, and any other denial only
        // shows a toast.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 200) {
                if (AndPermission.hasPermission(EditBaseInfoActivity.this, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)) {
                    return;
                } else if (AndPermission.hasAlwaysDeniedPermission(EditBaseInfoActivity.this, deniedPermissions)) {
                    // 有不再提示并拒绝的权限。
                    AndPermission.defaultSettingDialog(EditBaseInfoActivity.this, 200).show();
                } else {
                    ToastUtils.showToast(getString(R.string.reject_permissions));

                }
            }
        }
    };

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_edit_base_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The picker gets its context here, and the region defaults come from the location App
        // last stored; getData normally replaces them once the profile arrives.
        mCityPickerView.init(this);
        province = App.get().getLocation().get(App.get().PROVINCE);
        city = App.get().getLocation().get(App.get().CITY);
        area = App.get().getLocation().get(App.get().AREA);

        // The image selector draws its thumbnails through this loader, so it must be registered
        // before chooseFile opens the selector.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        // Bottom sheet for sex: either choice writes 男 or 女 into etSelectSex and closes the
        // dialog, and cancel only closes it.
        genderDialogBuilder = new CustomDialog.Builder(this);
        genderDialog = genderDialogBuilder.style(R.style.dialog_with_animation)
                .gravity(Gravity.BOTTOM)
                .wrapContentHeight()
                .widthDimenRes(R.dimen.dialog_trash_width)
                .cancelTouchout(true)
                .view(R.layout.dialog_choose_gender)
                .addViewOnclick(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        genderDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_male, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSelectSex.setText("男");
                        genderDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_female, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSelectSex.setText("女");
                        genderDialog.dismiss();
                    }
                })
                .build();


        // This layout reuses the ids tv_male and tv_female for the two account kinds; each choice
        // sets the label and type and toggles which address layout is visible.
        actorDialogBuilder = new CustomDialog.Builder(this);
        actorDialog = actorDialogBuilder.style(R.style.dialog_with_animation)
                .gravity(Gravity.BOTTOM)
                .wrapContentHeight()
                .widthDimenRes(R.dimen.dialog_trash_width)
                .cancelTouchout(true)
                .view(R.layout.dialog_choose_actor)
                .addViewOnclick(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actorDialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_male, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSelectActor.setText("个人");
                        actorDialog.dismiss();
                        // Personal accounts use the split building/unit/floor/room fields.
                        type = 0;
                        rlDoorNumber1.setVisibility(View.GONE);
                        rlDoorNumber2.setVisibility(View.VISIBLE);
                    }
                })
                .addViewOnclick(R.id.tv_female, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSelectActor.setText("企业");
                        actorDialog.dismiss();
                        // Enterprise accounts use the single address field.
                        type = 2;
                        rlDoorNumber1.setVisibility(View.VISIBLE);
                        rlDoorNumber2.setVisibility(View.GONE);
                    }
                })
                .build();

        // The boolean array enables only year, month and day columns, and the chosen date is
        // written in yyyy-MM-dd form, e.g. a pick of 3 May 1990 becomes 1990-05-03.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                etSelectBirthday.setText(simpleDateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen (e.g. BindAliActivity)
        // reloads the fields from the server and replaces unsaved edits. A picked avatar is kept.
        getData();
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.edit_base_info);
    }

    /**
     * Loads the profile for the stored uid and open_id and copies it into the views and fields.
     * The region fields become the server values, or "" when those are empty, and type is taken
     * from the server, which also sets the title label and the visible address layout.
     */
    private void getData() {
        getHttpService().personal_info(App.get().getUid(), App.get().getOpen_id())
                .compose(this.<BasicModel<User>>apply())
                .subscribe(new BaseSubscriber<BasicModel<User>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<User> model) {
                        // avatar is set only when the server returns one and no picture has been
                        // picked. Otherwise it stays null until a picture is chosen.
                        if (!avatarPicked && !TextUtils.isEmpty(model.getData().getAvatar())) {
                            Glide.with(EditBaseInfoActivity.this)
                                    .load(GlideUtils.resolveUrl(model.getData().getAvatar()))
                                    .into(circleIvAvatar);
                            // The server's avatar value becomes a plain text form field, so saving
                            // without picking a new picture sends that value back instead of a
                            // file.
                            avatar = MultipartBody.Part.createFormData("avatar", model.getData().getAvatar());
                            Log.e("图片 ", GlideUtils.resolveUrl(model.getData().getAvatar()));
                        }
                        tvAli.setText(model.getData().getAlipay());
                        etNickName.setText(model.getData().getUsername());
                        etSelectBirthday.setText(model.getData().getBirthday());
                        etSelectSex.setText(model.getData().getSex());
                        // Storing "" rather than leaving the previous value matters because save
                        // blocks on exactly province being "".
                        if (!TextUtils.isEmpty(model.getData().getProvince())) {
                            province = model.getData().getProvince();
                        } else {
                            province = "";
                        }


                        // The server field area lands in city and rdt_quarters in area; save sends
                        // them back under the same keys.
                        if (!TextUtils.isEmpty(model.getData().getArea())) {
                            city = model.getData().getArea();
                        } else {
                            city = "";
                        }


                        if (!TextUtils.isEmpty(model.getData().getRdt_quarters())) {
                            area = model.getData().getRdt_quarters();
                        } else {
                            area = "";
                        }


                        // The parts are joined with no separator, and empty ones vanish, e.g.
                        // province "" with city X and area Y shows just XY.
                        tvSelectCity.setText(province + city + area);
                        etCommunityName.setText(model.getData().getUnit_name());

                        // For enterprise accounts this is the whole address; for others the split
                        // fields below are filled as well.
                        etDoorNumber.setText(model.getData().getAddress());
                        type = model.getData().getCard_sorting();

                        // Any type other than 2, including 0 and -1, takes the community branch.
                        if (type == 2) {
                            tvNameTitle.setText("企业");
                            rlDoorNumber1.setVisibility(View.VISIBLE);
                            rlDoorNumber2.setVisibility(View.GONE);
                        } else {
                            tvNameTitle.setText("小区");
                            rlDoorNumber1.setVisibility(View.GONE);
                            rlDoorNumber2.setVisibility(View.VISIBLE);
                            // Each part is cut between marker characters. For "3号楼2单元5层501室" the
                            // building is up to 号 ("3"), the unit lies between 楼 and 单 ("2"), the
                            // floor between 元 and 层 ("5") and the room between 层 and 室 ("501").
                            try {
                                // 先拆分出全部字段，再统一填入
                                String number = model.getData().getAddress().substring(0, model.getData().getAddress().indexOf("号"));

                                String danyuan = model.getData().getAddress().
                                        substring(model.getData().getAddress().indexOf("楼") + 1, model.getData().getAddress().indexOf("单"));

                                String ceng = model.getData().getAddress().
                                        substring(model.getData().getAddress().indexOf("元") + 1, model.getData().getAddress().indexOf("层"));


                                String shi = model.getData().getAddress().
                                        substring(model.getData().getAddress().indexOf("层") + 1, model.getData().getAddress().indexOf("室"));

                                etDoorNumber2.setText(number);
                                etDoorNumberDanyuan.setText(danyuan);
                                etDoorNumberCeng.setText(ceng);
                                etDoorNumberShi.setText(shi);

                            } catch (Exception e) {
                                // A missing marker gives indexOf -1 and substring throws, and a
                                // null address throws too. Because the setText calls come after
                                // every substring, a bad address leaves all four fields unchanged.
                                e.printStackTrace();
                            }


                        }
                    }
                });
    }


    /**
     * Routes every tappable row and button on the screen to its picker, dialog, screen or action.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_actor, R.id.rl_birthday,
            R.id.rl_select_city, R.id.btn_save_info, R.id.btn_login_out, R.id.rl_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ali:
                startActivity(new Intent(this, BindAliActivity.class));
                break;
            case R.id.rl_avatar://选择照片
                choosePicture();
                break;
            case R.id.rl_sex:
                genderDialog.show();
                break;
            case R.id.rl_birthday://选择日期
               timePickerView.show();
                break;
            case R.id.rl_actor:
                actorDialog.show();
                break;
            case R.id.rl_select_city:
                wheel();
                break;
            // Builds the form from the current view and field values and stops at the first failed
            // check, showing a toast without making a request.
            case R.id.btn_save_info:
                /*
                修改信息
                 */
                Map<String, RequestBody> params = new HashMap<>();
                // The two identity fields go in first, so every request that passes validation
                // carries them.
                params.put("uid", toRequestBody(App.get().getUid()));
                params.put("open_id", toRequestBody(App.get().getOpen_id()));

                // The checks run in this order: nickname, sex, birthday, region, the address
                // fields for the current type, and avatar last.
                String nickName = etNickName.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    toast("请填写昵称");
                    return;
                }
                params.put("username", toRequestBody(nickName));

                String gender = etSelectSex.getText().toString();
                if (TextUtils.isEmpty(gender)) {
                    toast("请选择性别");
                    return;
                }

                params.put("sex", toRequestBody(gender));

                String birthday = etSelectBirthday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    toast("请选择出生日期");
                    return;
                }
                params.put("birthday", toRequestBody(birthday));

                // Only province is checked; city and area may be empty and are still sent.
                if ("".equals(province)) {
                    toast("请选择城市");
                    return;
                }
                params.put("province", toRequestBody(province));
                // city is sent as area and area as rdt_quarters, matching the keys getData reads.
                params.put("area", toRequestBody(city));
                params.put("rdt_quarters", toRequestBody(area));

                // Enterprise accounts need only the one address field and send no unit_name. Every
                // other type needs the community name and all four address parts.
                if (type == 2) {
                    String doorNumber = etDoorNumber.getText().toString();
                    if (TextUtils.isEmpty(doorNumber)) {
                        toast("请填写门牌号");
                        return;
                    }
                    params.put("address", toRequestBody(doorNumber));
                } else {
                    String unitName = etCommunityName.getText().toString();
                    if (TextUtils.isEmpty(unitName)) {
                        toast("请填写小区");
                        return;
                    }
                    params.put("unit_name", toRequestBody(unitName));
                    String number = etDoorNumber2.getText().toString();
                    String danyuan = etDoorNumberDanyuan.getText().toString();
                    String ceng = etDoorNumberCeng.getText().toString();
                    String shi = etDoorNumberShi.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        toast("请填写楼号");
                        return;
                    }
                    if (TextUtils.isEmpty(danyuan)) {
                        toast("请填写单元");
                        return;
                    }
                    if (TextUtils.isEmpty(ceng)) {
                        toast("请填写楼层");
                        return;
                    }
                    if (TextUtils.isEmpty(shi)) {
                        toast("请填写室");
                        return;
                    }

                    // The joined form is the one getData parses: building 3, unit 2, floor 5, room
                    // 501 give "3号楼2单元5层501室".
                    params.put("address", toRequestBody(number + "号楼" + danyuan + "单元" + ceng + "层" + shi + "室"));
                }

                // Checked after the text fields, so a missing avatar is reported only once
                // everything else is filled in.
                if (avatar == null) {
                    toast("请选择头像");
                    return;
                }

                // Sends the avatar part together with the text parts; on success the screen shows
                // a toast and closes.
                getHttpService().edit_info(avatar, params)
                        .compose(this.<BasicModel>apply())
                        .subscribe(new BaseSubscriber<BasicModel>(EditBaseInfoActivity.this) {
                            @Override
                            protected void onDoNext(BasicModel model) {
                                toast("信息修改完成");
                                finish();
                            }
                        });

                break;
            // Asks for confirmation first; cancel dismisses the dialog with no other effect.
            case R.id.btn_login_out:
                new AlertDialog.Builder(this)
                        .setMessage("确认退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The uid is cleared before LoginOutEvent is posted, so
                                // subscribers see the logged-out state; the login screen then
                                // opens and this one closes.
                                App.get().setUid("");
                                EventBus.getDefault().post(new LoginOutEvent());
                                startActivity(new Intent(EditBaseInfoActivity.this, LoginActivity.class));
                                finish();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Requests camera, audio and storage permissions under request code 200 and shows the
     * library's rationale dialog when one is needed; the result goes to permissionListener.
     */
    private void choosePicture() {
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(EditBaseInfoActivity.this, rationale).show();
                    }
                })
                .callback(permissionListener)
                .start();

    }

    /**
     * Opens the image selector for a single picture, with a camera option and no cropping. The
     * result comes back to onActivityResult under the given request code, which permissionListener
     * passes as 1.
     */
    public void chooseFile(int requestCode) {
        ISListConfig config = new ISListConfig.Builder()
                .needCamera(true)
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.to_left_arrow_white)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
        path.get(0)
        要压缩的原图
         */
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The selector returns the chosen paths in the "result" extra; only the first is
            // meant, since maxNum is 1.
            List<String> path = data.getStringArrayListExtra("result");
            // An empty list ends here, leaving avatar as it was.
            if (path.size() > 0) {
                final File file = new File(path.get(0));
                // Compresses the chosen images into the external storage root, with ignoreBy(100)
                // setting the size threshold below which Luban does not compress a file. The
                // result arrives asynchronously in onSuccess or onError.
                Luban.with(this)
                        .load(path)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIF files are excluded from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {

                                Log.v("图片压缩", file.getAbsolutePath());
                                // The compressed file is shown at once and replaces any server
                                // avatar value, also on a later reload. It is uploaded only when
                                // the info is saved.
                                RequestBody requestBody = RequestBody.create(
                                        MediaType.parse("application/octet-stream"),
                                        file);
                                Glide.with(EditBaseInfoActivity.this).load(file.getPath()).into(circleIvAvatar);
                                // The part carries the compressed file's own name and bytes under
                                // the form field avatar, replacing any text value set by getData.
                                avatar = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
                                avatarPicked = true;

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure avatar keeps its previous value, and the user is told.
                                Log.v("图片压缩", "失败" + e.getMessage());
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            }
        }
    }







    /*
       选择城市
        */
    private String province = "";
    /**
     * Holds the second region level, sent and read under the key area.
     */
    private String city = "";
    /**
     * Holds the third region level, sent and read under the key rdt_quarters.
     */
    private String area = "";
    /**
     * Created with the activity but usable only after init(this) runs in initData.
     */
    private CityPickerView mCityPickerView = new CityPickerView();

    /**
     * Opens the three-level region picker preset to the current province, city and area, so it
     * starts at the last choice. A selection updates the label, the three fields and App's stored
     * location; cancel leaves everything unchanged.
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
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);

                // Same concatenation as getData uses, so the label looks the same whether it comes
                // from the server or from the picker.
                tvSelectCity.setText(province.getName() + city.getName() + district.getName());

                EditBaseInfoActivity.this.province = province.getName();
                EditBaseInfoActivity.this.city = city.getName();
                EditBaseInfoActivity.this.area = district.getName();

                // Saving the choice in App makes it the default that initData reads the next time
                // this screen opens.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
