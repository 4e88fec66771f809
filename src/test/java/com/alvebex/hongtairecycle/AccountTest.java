/*
 * Drives the sign-in, registration, password-reset, sign-out and exit flows through the real
 * screens, checking toasts, stored session values and what the backend holds afterwards. Each job
 * test walks one flow from start to end. The rule tests step through a form's checks in the order
 * the screen applies them. The private helpers at the bottom fill fields, answer dialogs and
 * wheels, and read back toasts.
 */
package com.alvebex.hongtairecycle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alvebex.hongtairecycle.activity.AboutUsActivity;
import com.alvebex.hongtairecycle.activity.ChangeForgetPasswordActivity;
import com.alvebex.hongtairecycle.activity.EditBaseInfoActivity;
import com.alvebex.hongtairecycle.activity.LoginActivity;
import com.alvebex.hongtairecycle.activity.MainActivity;
import com.alvebex.hongtairecycle.activity.SplashActivity;
import com.alvebex.hongtairecycle.activity.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Has no account until a test registers it, so signing in with it is refused and registering
     * with it creates a fresh account.
     */
    private static final String NEW_PHONE = "13900000002";

    // ---------------------------------------------------------------- jobs

    @Test
    public void j2_codeSignInStoresUserAndOpensMain() {
        LoginActivity login = open(LoginActivity.class);
        // With the phone empty, asking for a code and signing in are refused the same way.
        expect(login, R.id.tv_get_verify, "请填写手机号");
        expect(login, R.id.btn_login, "请填写手机号");
        // No code is recorded for the phone, so the refused tap asked for none.
        assertNull(BackendServer.smsCode(PHONE));

        sendCode(login, PHONE);
        assertEquals("短信已发送", toast());
        click(login, R.id.btn_login);

        // A successful code sign-in stores both the uid and the open id on App and closes the
        // sign-in screen.
        assertEquals(UID, App.get().getUid());
        assertEquals(OPEN_ID, App.get().getOpen_id());
        assertTrue(login.isFinishing());
        follow(login, MainActivity.class);
    }

    @Test
    public void j3_passwordSignInSwitchesBackAndForthAndShowsRefusal() {
        LoginActivity login = open(LoginActivity.class);
        // The label names the other mode, so it flips each time it is tapped.
        assertEquals("切换为账号密码登录", text(login, R.id.tv_switch_login_way));
        click(login, R.id.tv_switch_login_way);
        assertEquals("切换为短信验证码登录", text(login, R.id.tv_switch_login_way));

        type(login, R.id.et_phone_number, PHONE);
        expect(login, R.id.btn_login, "请填写密码");
        type(login, R.id.et_password, "654321");
        expect(login, R.id.btn_login, "手机号或密码错误");
        // The refused sign-in leaves the uid empty.
        assertEquals("", App.get().getUid());

        click(login, R.id.tv_switch_login_way);
        assertEquals("切换为账号密码登录", text(login, R.id.tv_switch_login_way));
        // Back in code mode, the password field is no longer in the view tree.
        assertNull(login.findViewById(R.id.et_password));
        click(login, R.id.tv_switch_login_way);

        type(login, R.id.et_phone_number, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        assertEquals(UID, App.get().getUid());
        assertEquals(OPEN_ID, App.get().getOpen_id());
        follow(login, MainActivity.class);
    }

    @Test
    public void j4_registerPersonThenSignInWithTheFilledNumber() {
        // Built here rather than through open() so the controller is kept for the pause and resume
        // further down.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.tv_switch_login_way);
        click(login, R.id.tv_register);
        UserRegisterActivity reg = follow(login, UserRegisterActivity.class);

        click(reg, R.id.tv_xieyi);
        follow(reg, AboutUsActivity.class);

        click(reg, R.id.ll_city);
        // First row on each of the three wheels.
        pickRegion(0, 0, 0);
        assertEquals("福建省福州市鼓楼区", text(reg, R.id.et_user_region));
        assertEquals("鼓楼区", App.get().getLocation().get(App.AREA));
        click(reg, R.id.rl_actor);
        clickIn(dialog(), R.id.tv_male);
        assertEquals("个人", text(reg, R.id.et_select_actor));
        click(reg, R.id.ll_community);
        // Second row of the village list; its unit id is checked below as "2".
        pickVillage(1);
        assertEquals("西湖新村", text(reg, R.id.et_community_name));
        // Leading zeros are dropped when the address is built: 03, 2, 05 and 501 come back in the
        // asserted address as building 3, unit 2, floor 5, room 501.
        type(reg, R.id.et_door_number_lou, "03");
        type(reg, R.id.et_door_number_danyuan, "2");
        type(reg, R.id.et_door_number_ceng, "05");
        type(reg, R.id.et_door_number_shi, "501");
        fillAccount(reg, NEW_PHONE);
        click(reg, R.id.btn_register);

        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        Map<String, Object> acc = BackendServer.account(NEW_PHONE);
        assertEquals("新用户", acc.get("username"));
        assertEquals("福建省", acc.get("province"));
        assertEquals("福州市", acc.get("area"));
        assertEquals("鼓楼区", acc.get("rdt_quarters"));
        assertEquals("西湖新村", acc.get("unit_name"));
        assertEquals("2", acc.get("unit_id"));
        assertEquals("3号楼2单元5层501室", acc.get("address"));
        // The personal role is stored as 0.0; the company test below gets 2.0 for the same field.
        assertEquals(0.0, acc.get("card_sorting"));

        // back on the sign-in screen the new number is filled in
        controller.pause().resume();
        // Lets whatever the resume posted to the main looper run before the field is read.
        idle();
        assertEquals(NEW_PHONE, text(login, R.id.et_phone_number));
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        assertEquals(acc.get("uid"), App.get().getUid());
        follow(login, MainActivity.class);
    }

    @Test
    public void j5_resetPasswordRefusesTheOldOne() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_switch_login_way);
        click(login, R.id.tv_forget_password);
        ChangeForgetPasswordActivity reset = follow(login, ChangeForgetPasswordActivity.class);

        // The reset screen asks for a code the same way sign-in does, so the same helper fills in
        // the phone and the code.
        sendCode(reset, PHONE);
        type(reset, R.id.et_set_password, "newpass1");
        type(reset, R.id.et_again_password, "newpass2");
        expect(reset, R.id.btn_submit, "两次密码不一致");
        // A mismatch is refused, and the stored password is untouched.
        assertEquals(PASSWORD, BackendServer.account(PHONE).get("password"));
        type(reset, R.id.et_again_password, "newpass1");
        click(reset, R.id.btn_submit);
        assertEquals("密码修改完成", toast());
        assertTrue(reset.isFinishing());

        type(login, R.id.et_phone_number, PHONE);
        type(login, R.id.et_password, PASSWORD);
        // After the reset, the old password is refused and only the new one signs in.
        expect(login, R.id.btn_login, "手机号或密码错误");
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.btn_login);
        assertEquals(UID, App.get().getUid());
        follow(login, MainActivity.class);
    }

    @Test
    public void j6_signOutClearsUidAndNextLaunchSignsIn() {
        // Starts with the seeded session in place, so the main screen opens signed in.
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.circle_iv_avatar);
        EditBaseInfoActivity edit = follow(main, EditBaseInfoActivity.class);

        click(edit, R.id.btn_login_out);
        // Declining the confirmation keeps the session and the main screen.
        alertButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(UID, App.get().getUid());
        assertFalse(main.isFinishing());

        click(edit, R.id.btn_login_out);
        alertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", App.get().getUid());
        // Confirming clears the uid and finishes both screens, then sign-in is opened.
        assertTrue(main.isFinishing());
        assertTrue(edit.isFinishing());
        follow(edit, LoginActivity.class);

        SplashActivity splash = open(SplashActivity.class);
        // Advances the main looper by 1.5 s so the splash screen's delayed step runs; with the uid
        // empty, it goes to sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        follow(splash, LoginActivity.class);
    }

    @Test
    public void j7_backTwiceWithinTheWindowFinishesEveryActivity() throws InterruptedException {
        signIn();
        MainActivity main = open(MainActivity.class);
        // The first press only shows the exit hint.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_program), toast());
        assertFalse(main.isFinishing());

        // onBackPressed reads System.currentTimeMillis(), the real clock here (Robolectric fakes it
        // only inside Android's own classes), so only real time leaves the 1.5 s window.
        Thread.sleep(1600);
        // Cleared so the next assertion sees the toast from the next press and not the earlier
        // one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_program), toast());
        assertFalse(main.isFinishing());

        // A second press within the window finishes this screen and every activity that App keeps
        // in its list.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        for (Activity activity : App.get().getAllActivities()) {
            assertTrue(activity.isFinishing());
        }
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void codeSignInShowsTheServersRefusals() {
        LoginActivity login = open(LoginActivity.class);
        // Seven digits are refused, and the unchanged label shows no countdown started.
        type(login, R.id.et_phone_number, "1380000");
        expect(login, R.id.tv_get_verify, "请输入正确的手机号");
        assertEquals("获取验证码", text(login, R.id.tv_get_verify));

        type(login, R.id.et_phone_number, PHONE);
        expect(login, R.id.btn_login, "请填写验证码");
        // A code that is not the one sent is refused.
        type(login, R.id.et_verify_code, "000000");
        expect(login, R.id.btn_login, "验证码错误");
        // The number has no account, so even its correct code is refused.
        sendCode(login, NEW_PHONE);
        expect(login, R.id.btn_login, "该手机号未注册");
        assertEquals("", App.get().getUid());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLabelCountsDownAndReenablesAfter60Seconds() {
        LoginActivity login = open(LoginActivity.class);
        sendCode(login, PHONE);
        // The interval's first tick is at time 0 on the scheduler AppTestBase puts in place of
        // computation, so it runs only when triggered, and 60 shows at once.
        clock.triggerActions();
        View getCode = login.findViewById(R.id.tv_get_verify);
        assertEquals("获取验证码 60", text(login, R.id.tv_get_verify));
        assertFalse(getCode.isClickable());
        // One tick per second: 59 s later the label shows 60 - 59 = 1 and the view is still not
        // clickable.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        assertEquals("获取验证码 1", text(login, R.id.tv_get_verify));
        assertFalse(getCode.isClickable());
        // At 60 s the last tick removes the number and the view becomes clickable again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("获取验证码 ", text(login, R.id.tv_get_verify));
        assertTrue(getCode.isClickable());
    }

    @Test
    public void registerChecksEachFieldInOrder() {
        UserRegisterActivity reg = open(UserRegisterActivity.class);
        expect(reg, R.id.btn_register, "请选择城市");
        // The community picker is also refused until a city is chosen.
        expect(reg, R.id.ll_community, "请选择城市");
        click(reg, R.id.ll_city);
        pickRegion(0, 0, 0);
        expect(reg, R.id.btn_register, "请填写昵称");
        type(reg, R.id.et_nick_name, "新用户");
        expect(reg, R.id.btn_register, "请填写手机号");
        type(reg, R.id.et_phone_number, NEW_PHONE);
        expect(reg, R.id.btn_register, "请填写验证码");
        type(reg, R.id.et_verify_code, "000000");
        expect(reg, R.id.btn_register, "请填写密码");
        // Five characters here and 21 characters next are both outside the 6 to 20 range.
        type(reg, R.id.et_set_password, "abc12");
        expect(reg, R.id.btn_register, "请输入6-20个字母或数字组合");
        type(reg, R.id.et_set_password, "abcdefghij0123456789x");
        expect(reg, R.id.btn_register, "请输入6-20个字母或数字组合");
        type(reg, R.id.et_set_password, "abc123");
        expect(reg, R.id.btn_register, "请填写确认密码");
        type(reg, R.id.et_again_password, "abc124");
        expect(reg, R.id.btn_register, "两次密码不一致");
        type(reg, R.id.et_again_password, "abc123");
        // no role yet: the personal fields are asked for before the role
        expect(reg, R.id.btn_register, "请选择小区");
        click(reg, R.id.ll_community);
        pickVillage(0);
        // A building number of 00 is refused as if it were empty.
        type(reg, R.id.et_door_number_lou, "00");
        expect(reg, R.id.btn_register, "请填写楼号");
        type(reg, R.id.et_door_number_lou, "3");
        expect(reg, R.id.btn_register, "请填写单元");
        type(reg, R.id.et_door_number_danyuan, "2");
        expect(reg, R.id.btn_register, "请填写楼层");
        type(reg, R.id.et_door_number_ceng, "5");
        expect(reg, R.id.btn_register, "请填写室");
        type(reg, R.id.et_door_number_shi, "501");
        expect(reg, R.id.btn_register, "请选择角色");
        click(reg, R.id.rl_actor);
        clickIn(dialog(), R.id.tv_male);
        expect(reg, R.id.btn_register, "请同意用户协议");
        ((CheckBox) reg.findViewById(R.id.cb_xieyi)).setChecked(true);
        // With every field valid, the made-up code is refused, so no account is created.
        expect(reg, R.id.btn_register, "验证码错误");
        assertNull(BackendServer.account(NEW_PHONE));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void registerAsCompanyAsksForDoorNumberAndCompanyName() {
        UserRegisterActivity reg = open(UserRegisterActivity.class);
        click(reg, R.id.ll_city);
        // Third wheel set to its second row; the account below stores that district.
        pickRegion(0, 0, 1);
        click(reg, R.id.rl_actor);
        clickIn(dialog(), R.id.tv_female);
        assertEquals("企业", text(reg, R.id.et_select_actor));
        // The company role shows the company-name and single door-number fields and hides the
        // community and split address fields.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_company).getVisibility());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_door_number1).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.ll_community).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.ll_door_number2).getVisibility());
        fillAccount(reg, NEW_PHONE);

        // The door number is asked for before the company name.
        expect(reg, R.id.btn_register, "请填写门牌号");
        type(reg, R.id.et_door_number, "88号");
        expect(reg, R.id.btn_register, "请填写企业名称");
        type(reg, R.id.et_company_name, "宏泰科技");
        click(reg, R.id.btn_register);

        assertEquals("注册成功", toast());
        Map<String, Object> acc = BackendServer.account(NEW_PHONE);
        assertEquals("台江区", acc.get("rdt_quarters"));
        assertEquals("宏泰科技", acc.get("unit_name"));
        assertEquals("88号", acc.get("address"));
        assertEquals(2.0, acc.get("card_sorting"));
    }

    @Test
    public void resetChecksEachFieldInOrderAndShowsTheServersRefusal() {
        ChangeForgetPasswordActivity reset = open(ChangeForgetPasswordActivity.class);
        expect(reset, R.id.tv_get_verify, "请填写手机号");
        expect(reset, R.id.btn_submit, "请填写手机号");
        type(reset, R.id.et_phone_number, PHONE);
        expect(reset, R.id.btn_submit, "请填写验证码");
        type(reset, R.id.et_verify_code, "000000");
        expect(reset, R.id.btn_submit, "请填写密码");
        type(reset, R.id.et_set_password, "newpass1");
        expect(reset, R.id.btn_submit, "请填写确认密码");
        type(reset, R.id.et_again_password, "newpass1");
        expect(reset, R.id.btn_submit, "验证码错误");
        assertEquals(PASSWORD, BackendServer.account(PHONE).get("password"));
        assertFalse(reset.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks and checks the toast the click shows. */
    private static void expect(Activity activity, int id, String message) {
        // Cleared first so a toast from an earlier step cannot satisfy the check.
        ShadowToast.reset();
        click(activity, id);
        assertEquals(message, toast());
    }

    /** Types the phone, asks for the code and types the code the backend texted. */
    private static void sendCode(Activity activity, String phone) {
        type(activity, R.id.et_phone_number, phone);
        click(activity, R.id.tv_get_verify);
        // Reads back the code the backend recorded for this phone after the tap.
        type(activity, R.id.et_verify_code, BackendServer.smsCode(phone));
    }

    /** Nickname, phone with its texted code, the password twice and the agreement. */
    private static void fillAccount(UserRegisterActivity reg, String phone) {
        type(reg, R.id.et_nick_name, "新用户");
        sendCode(reg, phone);
        type(reg, R.id.et_set_password, "abc123");
        type(reg, R.id.et_again_password, "abc123");
        ((CheckBox) reg.findViewById(R.id.cb_xieyi)).setChecked(true);
    }

    private static void clickIn(Dialog dialog, int id) {
        // Dialog views are not in the activity's tree, so they are looked up in the dialog.
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Sets the city wheel's three wheels and confirms. */
    private static void pickRegion(int province, int city, int district) {
        AlertDialog wheel = (AlertDialog) dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Pickers are gathered depth first, and the first three found are taken as province, city
        // and district.
        collect(wheel.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(district);
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Picks a row of ChooseAddDialog. */
    private static void pickVillage(int position) {
        ListView list = (ListView) dialog().findViewById(R.id.lv_choose_add);
        // No row view is passed, and the position doubles as the id.
        list.performItemClick(null, position, position);
        idle();
    }

    /**
     * Presses a button on the latest AlertDialog, such as the sign-out confirmation.
     */
    private static void alertButton(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }
}
