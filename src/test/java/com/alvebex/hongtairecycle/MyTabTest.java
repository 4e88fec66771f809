/*
 * Drives the My tab screens under Robolectric and checks both what they show and what the backend
 * then holds, read directly through BackendServer. The j-numbered tests walk the normal paths:
 * profile card, profile editing with an avatar, Alipay binding, Alipay and WeChat withdrawals, the
 * points pages, the ranking and the share screen. The rule tests check that bad input is refused
 * with the right toast and that nothing reaches the server. Every test acts through the helpers at
 * the end: text, row, tab and pickDate read and set views, and account and history return Gson
 * copies of the stored account for PHONE. Steps that start a request are followed by idle or
 * waitFor before anything is asserted.
 */
package com.alvebex.hongtairecycle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvebex.hongtairecycle.activity.AccountPointsActivity;
import com.alvebex.hongtairecycle.activity.BindAliActivity;
import com.alvebex.hongtairecycle.activity.EditBaseInfoActivity;
import com.alvebex.hongtairecycle.activity.JfpmActivity;
import com.alvebex.hongtairecycle.activity.MainActivity;
import com.alvebex.hongtairecycle.activity.ShareActivity;
import com.alvebex.hongtairecycle.activity.WithdrawActivity;
import com.alvebex.hongtairecycle.dialog.DeleteDialog;
import com.alvebex.hongtairecycle.support.WXHttpService;
import com.alvebex.hongtairecycle.support.WXNetworkManager;
import com.alvebex.hongtairecycle.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import backend.BackendServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab: profile card, profile editing, Alipay account, withdrawals, points, ranking, sharing. */
public class MyTabTest extends AppTestBase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void j17_profileCardShowsAccountDialsAndCopiesLink() {
        signIn();
        MainActivity main = myTab().get();
        // These are the seeded account's values; the balance line expects 2500 points to read 25.0
        // yuan, the same 100-to-1 rate that shows 1200 points as 12.0 in the withdrawal test.
        assertEquals("陈先生", text(main, R.id.tv_nick_name));
        assertEquals("榕城花园1号楼1单元1层101室", text(main, R.id.tv_user_location));
        assertEquals("2500分", text(main, R.id.tv_total_points));
        assertEquals("25.0元", text(main, R.id.tv_account_balance));
        ImageView avatar = (ImageView) main.findViewById(R.id.circle_iv_avatar);
        waitFor(() -> !(avatar.getDrawable() instanceof GradientDrawable)); // the picture replaces the placeholder

        // Clicking the tip text in the call dialog is expected to start ACTION_DIAL for the
        // service number, read from the application's record of started activities, and to close
        // the dialog.
        click(main, R.id.rl_call);
        dialog().findViewById(R.id.tv_tip_info).performClick();
        idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(dialog().isShowing());

        // Sharing the app puts the download link on the clipboard as a URI item rather than as
        // text, and the confirmation is an AlertDialog message.
        click(main, R.id.rl_share_app);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Uri.parse("http://downloads.example/apk/app_release.apk"), clipboard.getPrimaryClip().getItemAt(0).getUri());
        assertEquals("此应用下载链接已复制到粘贴板上，快去分享吧！", shadowOf((AlertDialog) dialog()).getMessage().toString());
    }

    /**
     * Edits every profile field, saves, then checks the stored account and, after the main screen
     * is paused and resumed, the My tab card.
     */
    @Test
    public void j18_editedProfileIsSavedAndShownOnTheCard() throws Exception {
        signIn();
        ActivityController<MainActivity> mainScreen = myTab();
        MainActivity main = mainScreen.get();
        click(main, R.id.circle_iv_avatar);
        ActivityController<EditBaseInfoActivity> editScreen = followScreen(main, EditBaseInfoActivity.class);
        EditBaseInfoActivity edit = editScreen.get();
        assertEquals("陈先生", text(edit, R.id.et_nick_name));
        assertEquals("男", text(edit, R.id.et_select_sex));
        assertEquals("1988-06-18", text(edit, R.id.et_select_birthday));
        assertEquals("福建省福州市鼓楼区", text(edit, R.id.tv_select_city));
        assertEquals("榕城花园", text(edit, R.id.et_community_name));
        assertEquals("101", text(edit, R.id.et_door_number_shi));

        chooseAvatar(editScreen);
        type(edit, R.id.et_nick_name, "陈小明");
        click(edit, R.id.rl_sex);
        dialog().findViewById(R.id.tv_female).performClick();
        click(edit, R.id.rl_birthday);
        pickDate(1990, 5, 3);
        click(edit, R.id.rl_select_city);
        // all lists pickers in layout order, so index 2 is the third picker; setting it to 2 turns
        // the district from 鼓楼区 into 仓山区, as the next assertion checks.
        all(decor(), NumberPicker.class).get(2).setValue(2);
        positive();
        assertEquals("福建省福州市仓山区", text(edit, R.id.tv_select_city));
        // The actor dialog uses the same view ids as the sex dialog; here tv_male selects 个人.
        click(edit, R.id.rl_actor);
        dialog().findViewById(R.id.tv_male).performClick();
        assertEquals("个人", text(edit, R.id.et_select_actor));
        type(edit, R.id.et_door_number2, "2");
        type(edit, R.id.et_door_number_danyuan, "3");
        type(edit, R.id.et_door_number_ceng, "4");
        type(edit, R.id.et_door_number_shi, "402");
        click(edit, R.id.btn_save_info);
        assertEquals("信息修改完成", toast());
        assertTrue(edit.isFinishing());

        Map<String, Object> account = account();
        assertEquals("陈小明", account.get("username"));
        assertEquals("女", account.get("sex"));
        assertEquals("1990-05-03", account.get("birthday"));
        assertEquals("仓山区", account.get("rdt_quarters"));
        // The stored address keeps only building, unit, floor and room; the card later puts the
        // community name in front, giving 榕城花园2号楼3单元4层402室.
        assertEquals("2号楼3单元4层402室", account.get("address"));
        // The server names an upload avatar_<uid>_<serial> plus the file's extension, or .jpg when
        // the name has none; the serial depends on earlier uploads, so only the pattern is
        // checked.
        assertTrue(account.get("avatar").toString(), account.get("avatar").toString().matches("/uploads/avatar_10001_\\d+\\.jpg"));

        // Pausing and resuming the main screen is expected to reload the profile; idle lets that
        // load land before the card is read.
        mainScreen.pause().resume();
        idle();
        assertEquals("陈小明", text(main, R.id.tv_nick_name));
        assertEquals("榕城花园2号楼3单元4层402室", text(main, R.id.tv_user_location));
    }

    @Test
    public void j19_alipayAccountIsAddedThenChanged() {
        signIn();
        // Built directly instead of from the My tab, and the same screen is reused for both
        // rounds.
        ActivityController<EditBaseInfoActivity> editScreen = Robolectric.buildActivity(EditBaseInfoActivity.class).setup();
        EditBaseInfoActivity edit = editScreen.get();
        // The first round stores an account while none is set, the second replaces it; after each
        // round the edit screen is paused and resumed so tv_ali shows what the server now holds.
        for (String account : new String[]{"chen@alipay.test", "13800000001"}) {
            click(edit, R.id.rl_ali);
            BindAliActivity bind = follow(edit, BindAliActivity.class);
            type(bind, R.id.et_ali_number, account);
            click(bind, R.id.tv_bind);
            assertTrue(bind.isFinishing());
            assertEquals(account, account().get("alipay"));
            editScreen.pause().resume();
            idle();
            assertEquals(account, text(edit, R.id.tv_ali));
        }
        // A BindAliActivity opened again is expected to be prefilled with the current account.
        click(edit, R.id.rl_ali);
        assertEquals("13800000001", text(follow(edit, BindAliActivity.class), R.id.et_ali_number));
    }

    @Test
    public void j20_withdrawalToAlipayTakesPointsAndOffersTheDefaultAccount() {
        signIn();
        MainActivity main = myTab().get();
        click(main, R.id.tv_withdraw);
        WithdrawActivity withdraw = follow(main, WithdrawActivity.class);
        // Typing 1200 points shows 12.0 yuan; the server takes them from 2500, leaving 1300.
        type(withdraw, R.id.et_convert_money, "1200");
        assertEquals("12.0", text(withdraw, R.id.tv_convert_money));
        type(withdraw, R.id.et_true_name, "陈明");
        type(withdraw, R.id.et_convert_number, "chen@alipay.test");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("提现完成", toast());
        // Points are stored as strings, while status is a JSON number that the Gson copy reads as
        // a Double, hence 51.0.
        assertEquals("1300", account().get("points"));
        Map<String, Object> entry = history().get(0);
        assertEquals(51.0, entry.get("status"));
        assertEquals("1200", entry.get("integral"));
        assertEquals("chen@alipay.test", entry.get("account"));

        // No default Alipay account was stored, so a dialog offers to keep this one; its right
        // button sets it, and the server answers add_ali with 设置成功.
        assertTrue(text(decor(), R.id.tv_delete_message).contains("chen@alipay.test"));
        dialog().findViewById(R.id.tv_delete_right).performClick();
        idle();
        assertEquals("设置成功", toast());
        assertEquals("chen@alipay.test", account().get("alipay"));
    }

    @Test
    public void j20_withdrawalToWeChatPaysOutWhenWeChatAnswers() {
        signIn();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // Choosing WeChat hides the account row, because the payee is the openid that the WeChat
        // login returns.
        click(withdraw, R.id.rb_wx);
        assertEquals(View.GONE, withdraw.findViewById(R.id.ll_convert_number).getVisibility());
        type(withdraw, R.id.et_convert_money, "1000");
        type(withdraw, R.id.et_true_name, "陈明");

        // The token endpoint turns code AUTH42 into openid oWX_AUTH42, which is recorded as the
        // payee, and 1000 of 2500 points leave 1500.
        weChatAnswers("AUTH42");
        assertEquals("提现成功，已转入微信零钱", toast());
        assertEquals("1500", account().get("points"));
        assertEquals("oWX_AUTH42", history().get(0).get("account"));
        assertEquals(51.0, history().get(0).get("status"));
    }

    @Test
    public void j21_accountPointsShowsHeaderAndItsThreeTabs() {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_accumulate_points);
        AccountPointsActivity points = follow(main, AccountPointsActivity.class);
        assertEquals("陈先生", text(points, R.id.tv_nick_name));
        assertEquals("2500分", text(points, R.id.tv_total_points));
        assertEquals("25.0元", text(points, R.id.tv_account_balance));

        // On the detail tab, ten rows is one server page of the history; the header sums the whole
        // list, 3100 added and 600 taken by withdrawals and exchanges.
        View detail = tab(points, 0);
        assertEquals(10, list(detail).getAdapter().getItemCount());
        assertEquals("3100", text(detail, R.id.tv_new_points));
        assertEquals("600", text(detail, R.id.tv_cut_points));
        assertEquals("1.投递", text(row(detail, 0), R.id.tv_points_type));
        assertEquals("可回收物重量：3200g", text(row(detail, 0), R.id.tv_weight));

        // The exchange tab gets only status-52 entries and hides the new-points header.
        View exchange = tab(points, 1);
        assertEquals(2, list(exchange).getAdapter().getItemCount());
        assertEquals(View.GONE, exchange.findViewById(R.id.ll_point_new).getVisibility());
        assertEquals("扣除积分：200", text(row(exchange, 0), R.id.tv_given_points));
        assertEquals("兑换商品：环保购物袋", text(row(exchange, 0), R.id.tv_weight));

        // One row for each seeded category, holding the grams summed over that category's status-1
        // entries.
        View deliver = tab(points, 2);
        assertEquals(Arrays.asList("可回收物：7600g", "厨余垃圾：12800g", "有害垃圾：300g", "其他垃圾：2000g"), weights(deliver));
    }

    @Test
    public void j22_rankingListsUsersByPointsHighestFirst() {
        signIn();
        MainActivity main = myTab().get();
        click(main, R.id.rl_points_ranking);
        JfpmActivity ranking = follow(main, JfpmActivity.class);
        // The server sorts every account by its points read as a number, highest first; the screen
        // numbers the rows from 1.
        View list = ranking.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            rows.add(text(row(list, i), R.id.tv_goods_name) + " " + text(row(list, i), R.id.tv_goods_price));
        }
        assertEquals(Arrays.asList("1.林女士 5200", "2.陈先生 2500", "3.黄先生 1800", "4.张阿姨 960"), rows);
    }

    @Test
    public void j23_shareScreenHandsPictureAndLinkToTheShareSheet() throws Exception {
        ShareActivity share = open(ShareActivity.class);
        // The path is relative to the working directory, so the test must run from the project
        // folder; only the decoded size is compared with the picture on screen.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/assets/img_share.png"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        Bitmap asset = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        assertEquals(asset.getWidth() + "x" + asset.getHeight(), shown.getWidth() + "x" + shown.getHeight());

        click(share, R.id.textView3);
        Intent send = sheet(share);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must point to a file holding the asset's bytes unchanged.
        assertArrayEquals(picture, Files.readAllBytes(new File(stream.getPath()).toPath()));

        // The second button shares the release link as plain text.
        click(share, R.id.textView4);
        send = sheet(share);
        assertEquals("text/plain", send.getType());
        assertEquals("http://downloads.example/apk/app_release_htr_v1.apk", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void editProfileStopsAtTheFirstMissingFieldAndSendsNothing() {
        App.get().setUid("10002"); // a new account: no sex, birthday, address or avatar
        App.get().setOpen_id("oHT7f3a9c2e10002");
        EditBaseInfoActivity edit = open(EditBaseInfoActivity.class);
        // Each save is refused with the message for the first empty field, so the fields are
        // filled in the order the screen checks them; clearing the community last shows that it is
        // checked before the avatar.
        type(edit, R.id.et_nick_name, "");
        assertSaveSays(edit, "请填写昵称");
        type(edit, R.id.et_nick_name, "林女士");
        assertSaveSays(edit, "请选择性别");
        click(edit, R.id.rl_sex);
        dialog().findViewById(R.id.tv_female).performClick();
        assertSaveSays(edit, "请选择出生日期");
        click(edit, R.id.rl_birthday);
        pickDate(1970, 1, 1);
        assertSaveSays(edit, "请填写楼号");
        type(edit, R.id.et_door_number2, "5");
        assertSaveSays(edit, "请填写单元");
        type(edit, R.id.et_door_number_danyuan, "1");
        assertSaveSays(edit, "请填写楼层");
        type(edit, R.id.et_door_number_ceng, "2");
        assertSaveSays(edit, "请填写室");
        type(edit, R.id.et_door_number_shi, "201");
        assertSaveSays(edit, "请选择头像");
        type(edit, R.id.et_community_name, "");
        assertSaveSays(edit, "请填写小区");

        // Choosing tv_female in the actor dialog swaps the building, unit, floor and room rows for
        // one door-number row, which then becomes the missing field.
        click(edit, R.id.rl_actor);
        dialog().findViewById(R.id.tv_female).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_door_number1).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rl_door_number2).getVisibility());
        assertSaveSays(edit, "请填写门牌号");
        // The stored sex is still empty, so none of the refused saves reached the server.
        assertEquals("", BackendServer.account("13800000002").get("sex"));
    }

    @Test
    public void bindAliSendsNothingForABlankOrUnchangedAccount() {
        signIn();
        BindAliActivity bind = open(BindAliActivity.class);
        // Blank input is refused before sending: the screen stays open and the stored account
        // stays empty.
        type(bind, R.id.et_ali_number, "   ");
        click(bind, R.id.tv_bind);
        assertFalse(bind.isFinishing());
        assertEquals("", account().get("alipay"));

        type(bind, R.id.et_ali_number, "chen@alipay.test");
        click(bind, R.id.tv_bind);
        // A new screen with the stored account typed again with spaces around it is also expected
        // to be refused, so the comparison ignores surrounding blanks.
        bind = open(BindAliActivity.class);
        type(bind, R.id.et_ali_number, " chen@alipay.test ");
        click(bind, R.id.tv_bind);
        assertFalse(bind.isFinishing());
    }

    @Test
    public void withdrawalChecksNameAccountAndPointsBeforeSending() {
        signIn();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // The checks run in the order name, account, amount, minimum, balance; none of the
        // refusals changes the 2500 points or the 12 seeded history entries.
        assertWithdrawSays(withdraw, "请输入真实姓名");
        type(withdraw, R.id.et_true_name, "陈明");
        assertWithdrawSays(withdraw, "请输入提现账号");
        type(withdraw, R.id.et_convert_number, "chen@alipay.test");
        assertWithdrawSays(withdraw, "请输入积分金额");
        type(withdraw, R.id.et_convert_money, "999");
        assertWithdrawSays(withdraw, "提现积分不得少于1000");
        assertEquals("2500", account().get("points"));
        assertEquals(12, history().size());

        // 3000 passes the 1000 minimum but exceeds the 2500 balance.
        type(withdraw, R.id.et_convert_money, "3000");
        assertWithdrawSays(withdraw, "积分不足");
        assertEquals("2500", account().get("points"));

        // With the WeChat choice the button stops at the install message; the WeChat tests reach
        // the server by calling WXEntryActivity through weChatAnswers instead.
        click(withdraw, R.id.rb_wx);
        assertWithdrawSays(withdraw, "请先安装微信");
    }

    @Test
    public void weChatWithdrawalWithoutOpenidEndsTheScreenAndPaysNothing() {
        signIn();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        click(withdraw, R.id.rb_wx);
        type(withdraw, R.id.et_convert_money, "1000");
        type(withdraw, R.id.et_true_name, "陈明");
        weChatAnswers(""); // the token service answers an error: invalid code
        // With an empty code the token endpoint answers errcode 40029 and no openid, and the
        // screen reports the failure.
        assertEquals("微信授权失败", toast());

        // Cleared so that the next toast comes only from the unreachable-service case.
        ShadowToast.reset();
        // Replaces WXNetworkManager's Retrofit service with one aimed at port 1, with callbacks
        // posted to the main looper, so the token request fails to connect.
        ReflectionHelpers.setStaticField(WXNetworkManager.class, "wxHttpService", new Retrofit.Builder()
                .baseUrl("http://localhost:1/").addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build()
                .create(WXHttpService.class)); // nothing listens there: no network
        try {
            weChatAnswers("AUTH43");
        } finally {
            // Set back to null even when the call throws, so later tests in the same JVM do not
            // keep the unreachable service.
            ReflectionHelpers.setStaticField(WXNetworkManager.class, "wxHttpService", null);
        }
        assertEquals("微信授权失败", toast());
        assertEquals("2500", account().get("points"));

        WithdrawActivity.mIWXAPI = null; // WeChat calls in after Android has ended the app's process
        // With mIWXAPI null, the entry screen is expected to finish at once.
        assertTrue(open(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void withdrawalToAnotherAlipayAccountOffersToChangeTheDefault() {
        signIn();
        BindAliActivity bind = open(BindAliActivity.class);
        type(bind, R.id.et_ali_number, "old@alipay.test");
        click(bind, R.id.tv_bind);

        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // The bound account prefills the withdraw form.
        assertEquals("old@alipay.test", text(withdraw, R.id.et_convert_number));
        type(withdraw, R.id.et_true_name, "陈明");
        type(withdraw, R.id.et_convert_money, "1000");
        click(withdraw, R.id.btn_withdraw);
        assertFalse(question()); // the same account: no question
        type(withdraw, R.id.et_convert_number, "new@alipay.test");
        click(withdraw, R.id.btn_withdraw);
        // A different account brings up the question; its right button takes the change path,
        // answered 修改成功, and two withdrawals of 1000 leave 500 of 2500.
        assertTrue(question());
        dialog().findViewById(R.id.tv_delete_right).performClick();
        idle();
        assertEquals("修改成功", toast());
        assertEquals("new@alipay.test", account().get("alipay"));
        assertEquals("500", account().get("points"));
    }

    @Test
    public void pointsListPagesAndDateFiltersNarrowBothLists() {
        signIn();
        AccountPointsActivity points = open(AccountPointsActivity.class);
        View detail = tab(points, 0);
        RecyclerView list = list(detail);
        // After loadMoreAfterAFailedOne the list holds 10 rows from page 1 and the last 2 of the
        // 12 history entries from page 2.
        loadMoreAfterAFailedOne(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("11.投递", text(row(detail, 10), R.id.tv_points_type));
        // Scrolling to the last row asks for page 3, which is empty, so the count stays at 12.
        list.scrollToPosition(11);
        idle();
        assertEquals("没有更多数据", toast());
        assertEquals(12, list.getAdapter().getItemCount());

        // The server keeps the entries whose create_time starts with the chosen day, two for
        // 2024-05-10, and the header sums only those.
        detail.findViewById(R.id.iv_calendar).performClick();
        pickDate(2024, 5, 10);
        assertEquals("2024-05-10", text(detail, R.id.tv_date));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("570", text(detail, R.id.tv_new_points));
        detail.findViewById(R.id.iv_calendar).performClick();
        // A day with no entries empties the list.
        pickDate(2024, 6, 1);
        assertEquals("没有数据", toast());
        assertEquals(0, list.getAdapter().getItemCount());

        // The delivery tab has its own date filter; categories with no delivery that day come back
        // with an empty count and are expected to read 0g.
        View deliver = tab(points, 2);
        deliver.findViewById(R.id.iv_calendar).performClick();
        pickDate(2024, 5, 10);
        assertEquals(Arrays.asList("可回收物：3200g", "厨余垃圾：5000g", "有害垃圾：0g", "其他垃圾：0g"), weights(deliver));
    }

    @Test
    public void pullingThePointsListReloadsItAndTheHeader() {
        signIn();
        AccountPointsActivity points = open(AccountPointsActivity.class);
        View detail = tab(points, 0);
        // The withdrawal made from this screen leaves the header as it was; only the pull below
        // reloads it.
        click(points, R.id.tv_withdraw);
        WithdrawActivity withdraw = follow(points, WithdrawActivity.class);
        type(withdraw, R.id.et_true_name, "陈明");
        type(withdraw, R.id.et_convert_number, "chen@alipay.test");
        type(withdraw, R.id.et_convert_money, "1000");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("2500分", text(points, R.id.tv_total_points));

        RecyclerView list = list(detail);
        // Down at y 10, move to y 200, up: a 190-pixel downward drag acts as a pull-down on the
        // list.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 200, 0));
        // After the reload the header reads 2500 − 1000 = 1500, and the withdrawal is the first
        // row because the server keeps history newest first.
        idle();
        assertEquals("1500分", text(points, R.id.tv_total_points));
        assertEquals("1.提现", text(row(detail, 0), R.id.tv_points_type));
        assertEquals("提现积分：1000", text(row(detail, 0), R.id.tv_given_points));
    }

    // ---------------------------------------------------------------- helpers

    private static ActivityController<MainActivity> myTab() {
        // setup runs create, start and resume; idle lets the main screen's first loads finish
        // before the My tab button is clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(main.get(), R.id.rb_my);
        return main;
    }

    private static Map<String, Object> account() {
        // A Gson copy of the stored account, so later server changes do not show in it; JSON
        // numbers come back as Double.
        return BackendServer.account(PHONE);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> history() {
        // Kept newest first by the server, so get(0) is the latest entry.
        return (List<Map<String, Object>>) account().get("history");
    }

    /**
     * Grants the permissions, puts a real picture on the card, picks it and waits for Luban. Returns
     * the way Android does: the picker's result, then onResume, here after the compression has ended.
     */
    private static void chooseAvatar(ActivityController<EditBaseInfoActivity> editScreen) throws Exception {
        EditBaseInfoActivity edit = editScreen.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A 400×400 image of pixels from Random(1), the same on every run, written as a PNG to
        // DCIM/me.png on the emulated external storage.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(image, "png", photo);

        // The avatar row starts the picker for a result; its intent is reused to open
        // ISListActivity directly while the edit screen is paused and stopped, as it would be
        // behind the picker.
        click(edit, R.id.rl_avatar);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        editScreen.pause().stop();
        ISListActivity picker = open(ISListActivity.class, request);
        RecyclerView grid = all(picker.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Clicking the first grid cell picks the picture and sets the picker's result.
        grid.getChildAt(0).performClick();
        shadowOf(edit).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Compression runs on a thread named luban; polling until no such thread is alive means
        // the compressed file exists before the screen resumes.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("luban")));
        idle();
        editScreen.restart().resume();
        idle();
    }

    /** WeChat hands WXEntryActivity an authorization code; returns once the screen has finished. */
    private static void weChatAnswers(String code) {
        WXEntryActivity wx = open(WXEntryActivity.class);
        // A successful SendAuth response, passed to onResp as the WeChat SDK does after the user
        // approves.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        wx.onResp(resp);
        // waitFor polls until the screen has finished; idle then runs any main-looper work still
        // queued.
        waitFor(wx::isFinishing);
        idle();
    }

    private void assertSaveSays(EditBaseInfoActivity edit, String message) {
        // Also checks that the screen stays open, which a successful save would close.
        click(edit, R.id.btn_save_info);
        assertEquals(message, toast());
        assertFalse(edit.isFinishing());
    }

    private void assertWithdrawSays(WithdrawActivity withdraw, String message) {
        // Checks only the toast, not whether the screen stays open.
        click(withdraw, R.id.btn_withdraw);
        assertEquals(message, toast());
    }

    private static boolean question() {
        // True only while the account-change question dialog is showing.
        return dialog() instanceof DeleteDialog && dialog().isShowing();
    }

    /** The view of the AccountPoints tab at that position, shown. */
    private static View tab(FragmentActivity screen, int position) {
        ((ViewGroup) screen.findViewById(R.id.tl_accumulate_points)).getChildAt(position).performClick();
        idle();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this tag
        // finds the fragment of the tab just clicked.
        Fragment page = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_accumulate_points + ":" + position);
        return page.getView();
    }

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.recycler_view);
    }

    private static View row(View page, int position) {
        // Accepts either the list itself or a page that holds it.
        RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page : list(page);
        // Only rows on screen have a view holder, so the row is scrolled into view and laid out by
        // idle before it is looked up.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> weights(View deliver) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = row(deliver, i);
            // Name and count are two views; joined they read like 可回收物：7600g.
            out.add(text(row, R.id.tv_type1) + text(row, R.id.tv_count1));
        }
        return out;
    }

    private static String text(View root, int id) {
        // Also works for EditText, which extends TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View decor() {
        // Searching the current dialog's decor view finds the pickers and message views inside it.
        return dialog().getWindow().getDecorView();
    }

    private static void positive() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button applies the picker values; idle runs what that click posts.
        idle();
    }

    private static void pickDate(int year, int month, int day) {
        // Lets the dialog opened by the previous click show before its picker is searched.
        idle();
        // DatePicker months count from 0, so pickDate(1990, 5, 3) sets 1990, 4, 3, which the
        // screen shows as 1990-05-03.
        all(decor(), DatePicker.class).get(0).updateDate(year, month - 1, day);
        positive();
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Pre-order: the root comes before its children and children follow in index order, so
        // list indexes follow layout order.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The share sheet's inner ACTION_SEND intent. */
    private static Intent sheet(Activity from) {
        // The started activity is a chooser that wraps the real ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
