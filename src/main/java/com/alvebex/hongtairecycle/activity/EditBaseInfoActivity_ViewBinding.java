/*
 * Wires EditBaseInfoActivity's profile form to its layout: the constructor looks up each view by
 * id, stores it in the activity's field and sends clicks on nine rows and buttons to the
 * activity's onViewClicked. unbind must run once, after which it nulls those fields and detaches
 * the click listeners. The private View fields exist only so unbind can still reach the clickable
 * views after the activity's fields are cleared.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditBaseInfoActivity_ViewBinding implements Unbinder {
  private EditBaseInfoActivity target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove its listener.
   */
  private View rlAvatarView;

  private View rlNickNameView;

  private View rlActorView;

  private View rlSexView;

  private View rlBirthdayView;

  private View rlSelectCityView;

  private View btnSaveInfoView;

  private View btnLoginOutView;

  private View rlAliView;

  @UiThread
  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBaseInfoActivity_ViewBinding(final EditBaseInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast for the activity's field,
    // then kept and given a listener.
    View view;
    target.circleIvAvatar = Utils.findRequiredViewAsType(source, R.id.circle_iv_avatar, "field 'circleIvAvatar'", CircleImageView.class);
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives while one is still being handled, so a
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views call this one method, which must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    // Field-only bindings such as this one get no listener and need no cleanup beyond nulling.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSelectActor = Utils.findRequiredViewAsType(source, R.id.et_select_actor, "field 'etSelectActor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_actor, "field 'rlActor' and method 'onViewClicked'");
    target.rlActor = Utils.castView(view, R.id.rl_actor, "field 'rlActor'", RelativeLayout.class);
    rlActorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSelectSex = Utils.findRequiredViewAsType(source, R.id.et_select_sex, "field 'etSelectSex'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSelectBirthday = Utils.findRequiredViewAsType(source, R.id.et_select_birthday, "field 'etSelectBirthday'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_city, "field 'rlSelectCity' and method 'onViewClicked'");
    target.rlSelectCity = Utils.castView(view, R.id.rl_select_city, "field 'rlSelectCity'", RelativeLayout.class);
    rlSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up as a TextView although its name suggests an EditText, so the activity's field must
    // accept a TextView.
    target.etCommunityName = Utils.findRequiredViewAsType(source, R.id.et_community_name, "field 'etCommunityName'", TextView.class);
    target.rlCommunity = Utils.findRequiredViewAsType(source, R.id.rl_community, "field 'rlCommunity'", RelativeLayout.class);
    // The id et_door_number1 is stored in the field etDoorNumber.
    target.etDoorNumber = Utils.findRequiredViewAsType(source, R.id.et_door_number1, "field 'etDoorNumber'", EditText.class);
    target.rlDoorNumber1 = Utils.findRequiredViewAsType(source, R.id.rl_door_number1, "field 'rlDoorNumber1'", RelativeLayout.class);
    target.etDoorNumber2 = Utils.findRequiredViewAsType(source, R.id.et_door_number2, "field 'etDoorNumber2'", EditText.class);
    target.etDoorNumberDanyuan = Utils.findRequiredViewAsType(source, R.id.et_door_number_danyuan, "field 'etDoorNumberDanyuan'", EditText.class);
    target.etDoorNumberCeng = Utils.findRequiredViewAsType(source, R.id.et_door_number_ceng, "field 'etDoorNumberCeng'", EditText.class);
    target.etDoorNumberShi = Utils.findRequiredViewAsType(source, R.id.et_door_number_shi, "field 'etDoorNumberShi'", EditText.class);
    // This row is bound as a LinearLayout, unlike the RelativeLayout rows above.
    target.rlDoorNumber2 = Utils.findRequiredViewAsType(source, R.id.rl_door_number2, "field 'rlDoorNumber2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_info, "field 'btnSaveInfo' and method 'onViewClicked'");
    target.btnSaveInfo = Utils.castView(view, R.id.btn_save_info, "field 'btnSaveInfo'", Button.class);
    btnSaveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Sign-out shares onViewClicked with the save button and every row.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBaseInfoActivity target = this.target;
    // Clearing target first makes any later unbind throw, so cleanup runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields first is why the listener views below are taken from this
    // object's own fields.
    target.circleIvAvatar = null;
    target.rlAvatar = null;
    target.etNickName = null;
    target.rlNickName = null;
    target.etSelectActor = null;
    target.rlActor = null;
    target.etSelectSex = null;
    target.rlSex = null;
    target.etSelectBirthday = null;
    target.rlBirthday = null;
    target.tvSelectCity = null;
    target.rlSelectCity = null;
    target.etCommunityName = null;
    target.rlCommunity = null;
    target.etDoorNumber = null;
    target.rlDoorNumber1 = null;
    target.etDoorNumber2 = null;
    target.etDoorNumberDanyuan = null;
    target.etDoorNumberCeng = null;
    target.etDoorNumberShi = null;
    target.rlDoorNumber2 = null;
    target.btnSaveInfo = null;
    target.btnLoginOut = null;
    target.tvNameTitle = null;
    target.rlAli = null;
    target.tvAli = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlActorView.setOnClickListener(null);
    rlActorView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlSelectCityView.setOnClickListener(null);
    rlSelectCityView = null;
    btnSaveInfoView.setOnClickListener(null);
    btnSaveInfoView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
  }
}
