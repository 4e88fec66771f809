/*
 * Shows the signed-in user's profile screen: avatar, name, location, points and balance. These
 * come from the personal_info request, which runs on first visibility, on later visibility and on
 * each resume. ButterKnife injects the layout's views in onCreateView and releases them in
 * onDestroyView. getData fills those views from the response and also stores location fields in
 * the App singleton. Taps go through onViewClicked, which opens other activities, copies a
 * download link to the clipboard, or shows a call dialog built once and then reused.
 */
package com.alvebex.hongtairecycle.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.activity.EditBaseInfoActivity;
import com.alvebex.hongtairecycle.activity.JfpmActivity;
import com.alvebex.hongtairecycle.activity.OwnerBindingActivity;
import com.alvebex.hongtairecycle.activity.WithdrawActivity;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.util.GlideUtils;
import com.alvebex.hongtairecycle.util.ViewUtil;
import com.alvebex.hongtairecycle.view.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The lazy-fragment callbacks decide when data loads. onResume also reloads, so one screen entry
 * can send more than one request.
 */
public class MyFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.circle_iv_avatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_location)
    TextView tvUserLocation;
    @BindView(R.id.ll_top_set)
    LinearLayout llTopSet;
    @BindView(R.id.ll_my_top)
    LinearLayout llMyTop;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rl_owner_binding)
    RelativeLayout rlOwnerBinding;
    @BindView(R.id.rl_points_ranking)
    RelativeLayout rlPointsRanking;
    @BindView(R.id.rl_contact_us)
    RelativeLayout rlContactUs;
    @BindView(R.id.rl_share_app)
    RelativeLayout rlShareApp;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    /**
     * The builder and the dialog are created together in onCreateView, and the same dialog is
     * shown on every rl_call tap.
     */
    private CustomDialog.Builder builder;
    private CustomDialog dialog;
    private static final String TAG = "MyFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated root. Binding must happen before any later callback
        // touches the @BindView fields, or they stay null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        builder = new CustomDialog.Builder(getContext());
        // The click listeners read the dialog field only when clicked, which is after build() has
        // assigned it, so they never see null.
        dialog = builder.style(R.style.Dialog).gravity(Gravity.CENTER).wrapContentHeight()
                .widthDimenRes(R.dimen.dialog_trash_width).cancelTouchout(true).view(R.layout.dialog_call)
                .addViewOnclick(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).addViewOnclick(R.id.tv_tip_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a phone call to the fixed number, then closes the dialog whether
                        // or not the call screen opens.
                        ViewUtil.callPhone("400-000-0000");
                        dialog.dismiss();
                    }
                }).build();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the click listeners, so the fragment holds no
        // views after its view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        Log.d(TAG, "66666666666666666666666");
    }

    @Override
    protected void onFirstUserVisible() {
        // Pull-to-refresh runs the same request. The onComplete in getData then calls
        // finishRefresh to stop the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // With refresh disabled, the listener above fires only if refresh is turned back on.
        // Reloads come from the visibility and resume callbacks.
        refreshLayout.setEnableRefresh(false);
        getData();
        Log.d(TAG, "22222222222222222222");
    }

    @Override
    protected void onUserVisible() {
        getData();
        Log.d(TAG, "3333333333333333333");

    }

    @Override
    protected void onUserInvisible() {
        Log.d(TAG, "4444444444444444444");

    }

    @Override
    protected void destroyViewAndThing() {
        Log.d(TAG, "5555555555555555555555");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "77777777777777777777");
        // Runs on every return to the screen, such as after coming back from the edit or withdraw
        // screens, so the shown values follow what the server holds.
        getData();
    }

    /**
     * Sends the uid and open_id kept in App and writes the returned User into the views on the
     * stream chosen by apply(). It returns at once; the work happens in the subscriber.
     */
    private void getData() {
        getHttpService().personal_info(App.get().getUid(), App.get().getOpen_id()).compose(this.<BasicModel<User>>apply())
                .subscribe(new BaseSubscriber<BasicModel<User>>() {
                    @Override
                    protected void onDoNext(BasicModel<User> userBasicModel) {
                        // An empty avatar URL skips loading, so the image already shown stays in
                        // place.
                        if (!TextUtils.isEmpty(userBasicModel.getData().getAvatar())) {
                            GlideUtils.loadImageNormal(userBasicModel.getData().getAvatar(), circleIvAvatar);
                        }
                        tvNickName.setText(userBasicModel.getData().getUsername());
                        // Missing parts become empty strings, so the label never reads "null".
                        // With unit "A" and no address, it shows "A".
                        String unit_name = "";
                        String address = "";
                        if (!TextUtils.isEmpty(userBasicModel.getData().getUnit_name())) {
                            unit_name = userBasicModel.getData().getUnit_name();
                        }
                        if (!TextUtils.isEmpty(userBasicModel.getData().getAddress())) {
                            address = userBasicModel.getData().getAddress();
                        }
                        // Unit name and address are joined with no separator between them.
                        tvUserLocation.setText(unit_name + address );
                        // Null or empty points count as zero and show "0分" and "0元".
                        if (userBasicModel.getData().getPoints() == null
                                || "".equals(userBasicModel.getData().getPoints())) {
                            tvTotalPoints.setText("0分");
                            tvAccountBalance.setText("0元");
                        }else {
                            try {
                                // Parsing first means a value that is not a number throws before
                                // either view changes.
                                double d = Double.valueOf(userBasicModel.getData().getPoints());
                                tvTotalPoints.setText(userBasicModel.getData().getPoints() + "分");
                                // The balance is points divided by 100 as a double, so "250" shows
                                // "250分" and "2.5元".
                                tvAccountBalance.setText(( d / 100) + "元");
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // Province, area and quarters are saved in the App singleton on every
                        // successful load.
                        App.get().setLocation(userBasicModel.getData().getProvince(),
                                userBasicModel.getData().getArea(), userBasicModel.getData().getRdt_quarters());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the refresh animation once the request finishes normally.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.circle_iv_avatar, R.id.tv_withdraw, R.id.rl_owner_binding, R.id.rl_points_ranking,
            R.id.rl_contact_us, R.id.rl_share_app, R.id.rl_call})
    public void onViewClicked(View view) {
        // The switch has no case for rl_contact_us, so a tap there does nothing.
        switch (view.getId()) {
            case R.id.circle_iv_avatar:
                startActivity(new Intent(App.getContext(), EditBaseInfoActivity.class));
                break;
            case R.id.tv_withdraw://提现
                startActivity(new Intent(App.getContext(), WithdrawActivity.class));
                break;
            case R.id.rl_owner_binding://绑定业主
                startActivity(new Intent(App.getContext(), OwnerBindingActivity.class));
                break;
            case R.id.rl_points_ranking://积分排名
                startActivity(new Intent(App.getContext(), JfpmActivity.class));
                break;
            case R.id.rl_share_app:
                //复制app下载地址到粘贴板
                ClipboardManager myClipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String uri = "http://downloads.example/apk/app_release.apk";
                // The link is stored as a raw URI clip, so paste targets receive it as a URI.
                ClipData myClip = ClipData.newRawUri("Label", Uri.parse(uri));
                myClipboard.setPrimaryClip(myClip);
                // Both buttons have null listeners, so either one just closes the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage("此应用下载链接已复制到粘贴板上，快去分享吧！")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.rl_call:
                // Shows the dialog built in onCreateView; its buttons close it or place the call.
                dialog.show();
                break;
        }
    }
}
