/*
 * Shows waste sorting information: four category tiles and a search box all fill one reusable tip
 * dialog. initData builds the dialog once and wires its close icon to listener. show fills the
 * dialog's type and description texts from string resources for the tapped tile. search fills the
 * same two texts from the server's category answer for the typed word. Both paths use builder and
 * dialog, so initData must run before any click.
 */
package com.alvebex.hongtairecycle.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.BelongSearchBean;
import com.alvebex.hongtairecycle.view.CustomDialog;

public class RecycleClassifyActivity extends BaseActivity {
    @BindView(R.id.et_trash_search)
    EditText etTrashSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rl_food_trash)
    RelativeLayout rlFoodTrash;
    @BindView(R.id.rl_recycle_trash)
    RelativeLayout rlRecycleTrash;
    @BindView(R.id.rl_bad_trash)
    RelativeLayout rlBadTrash;
    @BindView(R.id.rl_other_trash)
    RelativeLayout rlOtherTrash;
    private CustomDialog.Builder builder;
    private CustomDialog dialog;
    /**
     * Closes the shared dialog when its close icon is tapped; other ids are ignored.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_cancel:
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_recycle_classify, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        builder = new CustomDialog.Builder(this);
        // Built once and reused by every show and search call; touching outside the dialog
        // dismisses it.
        dialog = builder.style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapContentHeight()
                .widthDimenRes(R.dimen.dialog_trash_width)
                .cancelTouchout(true)
                .view(R.layout.dialog_trash_tip)
                .addViewOnclick(R.id.iv_cancel, listener)
                .build();
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.recycle_classify);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @OnClick({R.id.btn_search, R.id.rl_food_trash, R.id.rl_recycle_trash, R.id.rl_bad_trash, R.id.rl_other_trash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // An empty box sends nothing, but whitespace-only text is not empty and is sent.
                if (!"".equals(etTrashSearch.getText().toString())) {
                    search();
                }
                break;
            case R.id.rl_food_trash:
                // Each tile maps to one of show's cases 0 to 3 in the order food, recycle, bad,
                // other.
                show(0);
                break;
            case R.id.rl_recycle_trash:
                show(1);
                break;
            case R.id.rl_bad_trash:
                show(2);
                break;
            case R.id.rl_other_trash:
                show(3);
                break;
        }
    }

    /**
     * Sets the type and detail texts through the builder, then shows the dialog; a type outside 0
     * to 3 changes and shows nothing.
     */
    public void show(int type) {
        switch (type) {
            case 0:
                builder.setTextMessage(R.id.tv_tip_type, getString(R.string.food_trash));
                builder.setTextMessage(R.id.tv_tip_info, getString(R.string.food_trash_detail));
                dialog.show();
                break;
            case 1:
                builder.setTextMessage(R.id.tv_tip_type, getString(R.string.recycle_trash));
                builder.setTextMessage(R.id.tv_tip_info, getString(R.string.recycle_trash_detail));
                dialog.show();
                break;
            case 2:
                builder.setTextMessage(R.id.tv_tip_type, getString(R.string.bad_trash));
                builder.setTextMessage(R.id.tv_tip_info, getString(R.string.bad_trash_detail));
                dialog.show();
                break;
            case 3:
                builder.setTextMessage(R.id.tv_tip_type, getString(R.string.other_trash));
                builder.setTextMessage(R.id.tv_tip_info, getString(R.string.other_trash_detail));
                dialog.show();
                break;
        }
    }

    public void search() {
        // Sends the box text exactly as typed. On success, the first-level category name and its
        // introduction go into the dialog's two texts before it is shown.
        getHttpService().belong(etTrashSearch.getText().toString()).compose(apply()).subscribe(new BaseSubscriber<BasicModel<BelongSearchBean>>() {
            @Override
            protected void onDoNext(BasicModel<BelongSearchBean> belongSearchBeanBasicModel) {
                builder.setTextMessage(R.id.tv_tip_type, belongSearchBeanBasicModel.getData().getCategory_one());
                builder.setTextMessage(R.id.tv_tip_info, belongSearchBeanBasicModel.getData().getCategory_one_introduct());
                dialog.show();
            }
        });
    }
}
