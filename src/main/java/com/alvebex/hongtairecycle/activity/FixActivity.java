/*
 * Lets the user file a repair report made of a typed remark and one photo. Tapping the picture
 * asks for camera, audio and storage permissions. Once all four are held, an image picker opens
 * with request code 1, and its result comes back through onActivityResult. There the chosen file
 * is compressed, shown as a preview and kept in the shared part field. Tapping the submit button
 * sends part together with the user id, open id and remark, and fix will not send anything until
 * part has been set.
 */
package com.alvebex.hongtairecycle.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FixActivity extends BaseActivity {

    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.btn_fix)
    Button btnFix;
    /**
     * Multipart form entry named img that holds the compressed picture. It is null until a
     * compression succeeds and is replaced on each later success.
     */
    MultipartBody.Part part;

    @Override
    public View initView() {
        // Inflates the layout with no parent and binds the fields to the inflated tree. The
        // returned view is handed back to BaseActivity.
        View view = View.inflate(App.getContext(), R.layout.activity_fix, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        //初始化图片选择器
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    /**
     * Puts the text fields into a map of RequestBody values keyed by form field name, then posts
     * them with the picture part. The remark is trimmed and may be empty; only a missing picture
     * stops the request. A successful response shows a toast and closes the screen.
     */
    public void fix() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(App.get().getUid()));
        map.put("open_id", toRequestBody(App.get().getOpen_id()));
        map.put("content", toRequestBody(etRemark.getText().toString().trim()));
        // Checked after the map is built, so an unset picture ends in a toast and no request is
        // sent.
        if (part == null) {
            toast("请上传图片");
            return;
        }
        getHttpService()
                .fix(part, map)
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>(this) {
                    @Override
                    protected void onDoNext(BasicModel bean) {
                        toast("报修成功");
                        finish();
                    }
                });
    }

    /**
     * Opens the picker for a single image, with the camera option on and cropping off. requestCode
     * is echoed back to onActivityResult, which only handles 1, the value passed from the
     * permission callback.
     */
    public void chooseFile(int requestCode) {
        ISListConfig config = new ISListConfig.Builder()
                .needCamera(true)
                .rememberSelected(false)
                .multiSelect(false)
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

    /**
     * Asks for all four permissions under request code 200 and shows the library's rationale
     * dialog when one is due. The outcome arrives in permissionListener.
     */
    private void choosePicture() {
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(FixActivity.this, rationale).show();
                    }
                })
                .callback(permissionListener)
                .start();

    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                // Checks all four permissions again even on success. If any is still missing, the
                // settings dialog opens instead of the picker.
                if (AndPermission.hasPermission(FixActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    chooseFile(1);
                } else {
                    AndPermission.defaultSettingDialog(FixActivity.this, 200).show();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                // If all four turn out to be granted despite the failure callback, nothing is
                // shown.
                if (AndPermission.hasPermission(FixActivity.this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                // 是否有不再提示的权限。
                if (AndPermission.hasAlwaysDeniedPermission(FixActivity.this, deniedPermissions)) {
                    // 打开权限设置页
                    AndPermission.defaultSettingDialog(FixActivity.this, 200).show();
                } else {
                    ToastUtils.showToast(getString(R.string.reject_permissions));
                }
            }
        }

    };

    @OnClick({R.id.ll_go_back, R.id.iv_pic, R.id.btn_fix})
    public void onViewClicked(View view) {
        // The id of the clicked view picks the action. The binding class forwards clicks from all
        // three views here.
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.iv_pic:
                choosePicture();
                break;
            case R.id.btn_fix:
                fix();
                break;
        }
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "报修";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's request code 1 with a successful result and non-null data. A
        // cancelled pick leaves the preview and part untouched.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // The picker allows one image, so only the first path is used. An empty list does
            // nothing.
            if (pathList.size() > 0) {
                File path = new File(pathList.get(0));
                // Luban compresses the chosen path and writes its output to the external storage
                // root, then reports through the listener below.
                Luban.with(this)
                        .load(pathList)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returns true for files that should be compressed. Empty paths
                                // and .gif files are left uncompressed, and the match ignores
                                // case, so photo.GIF counts as a gif.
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
                                // The preview and part are both built from the same compressed
                                // file, so what the user sees is what fix uploads. The file is
                                // sent as raw bytes under its own name.
                                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                Glide.with(FixActivity.this).load(file.getPath()).into(ivPic);
                                part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The preview and part keep their earlier state, and the user is told.
                                Log.v("图片压缩", "失败" + e.getMessage());
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields against the activity's own window once BaseActivity's onCreate has run.
        ButterKnife.bind(this);
    }
}
