/*
 * Exercises household binding, by search and by scanned code, and the big-item pickup order
 * through the real screens. Tests switch between seed accounts with as() or signIn(). They pass
 * results between screens by hand with forResult and giveBack, and they read dialogs, wheels and
 * list rows through the view-walking helpers at the end. Scanning feeds text straight to the
 * scanner's callback.
 */
package com.alvebex.hongtairecycle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alvebex.hongtairecycle.activity.BigRecycleActivity;
import com.alvebex.hongtairecycle.activity.EditOrderInfoActivity;
import com.alvebex.hongtairecycle.activity.FindScanActivity;
import com.alvebex.hongtairecycle.activity.MainActivity;
import com.alvebex.hongtairecycle.activity.OrderManageActivity;
import com.alvebex.hongtairecycle.activity.OwnerBindingActivity;
import com.alvebex.hongtairecycle.activity.OwnerBindingManageActivity;
import com.alvebex.hongtairecycle.support.NetworkManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 (big-item pickup), J24 (binding by search), J25 (binding by scan) and the rules under them. */
public class BindingAndPickupTest extends AppTestBase {

    @Test
    public void pickupIsRefusedUnboundThenOrderShowsUnderUnfinished() {
        // Account 2 has no household, so pickup is refused and no screen starts.
        as(2);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_big_recycle);
        assertEquals("请先绑定户号", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The AppTestBase account is n = 1 and so has a household, and the same tap now opens the
        // pickup screen.
        signIn();
        click(main, R.id.ll_big_recycle);
        BigRecycleActivity big = follow(main, BigRecycleActivity.class);
        click(big, R.id.rl_edit_base_info);
        // The contact form is started for a result with request code 1.
        EditOrderInfoActivity info = forResult(big, EditOrderInfoActivity.class, 1);
        type(info, R.id.et_name, "陈先生");
        type(info, R.id.et_phone, "13800000001");
        click(info, R.id.ll_region);
        pickRegion(1); // 福建省 福州市 台江区
        assertEquals("福建省福州市台江区", text(info, R.id.tv_region));
        type(info, R.id.et_address_detail, "台江花园1号楼");
        click(info, R.id.btn_save);
        // The saved contact reaches the pickup screen only once its result is handed back.
        giveBack(big, info);
        assertEquals("陈先生", text(big, R.id.tv_order_info));

        click(big, R.id.rl_order_recycle_time);
        AlertDialog picker = (AlertDialog) dialog();
        // DatePicker months count from 0, so month 5, day 1 is shown as 2030-06-01.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2030, 5, 1);
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(9);
        time.setMinute(30);
        positive(picker);
        assertEquals("2030-06-01 09:30", text(big, R.id.tv_order_recycle_time));
        click(big, R.id.rl_big_recycle);
        click(big, R.id.rl_small_recycle);
        // Picking both types gives a count of 2.
        assertEquals("已选择2项回收物", text(big, R.id.tv_num));
        type(big, R.id.et_remark, "旧沙发和旧电饭煲");
        click(big, R.id.btn_order_now);
        assertEquals("下单成功", toast());
        assertTrue(big.isFinishing());
        // The new order is first in the account's list, ahead of the seeded ones.
        Map<String, Object> order = BackendServer.orders(UID).get(0);
        assertEquals("大小件回收", order.get("title"));
        // Both types together are stored as type 3 with the combined title; big alone gets its own
        // title in the next test.
        assertEquals("3", order.get("type"));
        assertEquals("2030-06-01 09:30", order.get("yuyue_time"));
        // The region text and the detail are joined with nothing between them.
        assertEquals("福建省福州市台江区台江花园1号楼", order.get("address"));
        assertEquals("13800000001", order.get("mobile"));
        assertEquals("旧沙发和旧电饭煲", order.get("remark"));

        click(main, R.id.ll_big_recycle);
        big = follow(main, BigRecycleActivity.class);
        click(big, R.id.tv_order);
        OrderManageActivity orders = follow(big, OrderManageActivity.class);
        // Tab 0 lists unfinished orders, and the new one is its only row.
        List<String> open = rows(orders, 0);
        assertEquals(1, open.size());
        assertTrue(open.get(0), open.get(0).startsWith("大小件回收"));
        assertTrue(open.get(0), open.get(0).contains("预约时间： 2030-06-01 09:30"));
        ((SlidingTabLayout) orders.findViewById(R.id.tl_order_manage)).getTitleView(1).performClick();
        idle();
        assertEquals(2, rows(orders, 1).size()); // the two finished seed orders
    }

    @Test
    public void pickupFormAsksContactThenTimeThenType() {
        signIn();
        BigRecycleActivity big = open(BigRecycleActivity.class);
        click(big, R.id.btn_order_now);
        // Without contact details, the order is refused before anything else is checked.
        assertEquals("请填写基本信息", toast());

        click(big, R.id.rl_edit_base_info);
        EditOrderInfoActivity info = forResult(big, EditOrderInfoActivity.class, 1);
        click(info, R.id.btn_save);
        // The contact form checks name, phone, region and then detail, one per save.
        assertEquals("请填写姓名", toast());
        type(info, R.id.et_name, "陈先生");
        click(info, R.id.btn_save);
        assertEquals("请填写手机号", toast());
        type(info, R.id.et_phone, "13800000001");
        click(info, R.id.btn_save);
        assertEquals("请选择地区", toast());
        click(info, R.id.ll_region);
        pickRegion(0);
        click(info, R.id.btn_save);
        assertEquals("请填写详细地址", toast());
        type(info, R.id.et_address_detail, "1号楼");
        click(info, R.id.btn_save);
        giveBack(big, info);

        click(big, R.id.btn_order_now);
        assertEquals("请选择预约回收时间", toast());
        click(big, R.id.rl_order_recycle_time);
        // Confirms the picker on its initial date and time, which is enough to pass the time
        // check.
        positive((AlertDialog) dialog());
        click(big, R.id.btn_order_now);
        assertEquals("请选择回收类型", toast());
        click(big, R.id.rl_big_recycle);
        // Tapping a type again unpicks it, back to a count of 0.
        click(big, R.id.rl_big_recycle); // picked and unpicked again
        assertEquals("已选择0项回收物", text(big, R.id.tv_num));
        click(big, R.id.btn_order_now);
        assertEquals("请选择回收类型", toast());
        // The refused attempts sent nothing, so only the two seed orders exist.
        assertEquals(2, BackendServer.orders(UID).size()); // only the seed orders

        click(big, R.id.rl_big_recycle);
        click(big, R.id.btn_order_now);
        assertEquals("大件回收", BackendServer.orders(UID).get(0).get("title"));
    }

    @Test
    public void ordersPageOnLoadMoreAndAskForAFailedPageAgain() {
        signIn();
        Map<String, RequestBody> order = new HashMap<>();
        // Each field becomes a plain-text RequestBody keyed by its name, as order() takes them.
        for (String[] field : new String[][]{{"uid", UID}, {"open_id", OPEN_ID}, {"appointment", "2030-06-01 09:30"}, {"type", "1"}}) {
            order.put(field[0], RequestBody.create(MediaType.parse("text/plain"), field[1]));
        }
        // Twelve orders are placed through the API directly, each answered with code 200.
        for (int i = 0; i < 12; i++) {
            assertEquals("200", NetworkManager.getNetworkApi().order(order).blockingFirst().getCode());
        }
        OrderManageActivity orders = open(OrderManageActivity.class);
        // The list inside the first tab's fragment.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The first page holds 10 of the 12, and load more adds the last 2.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMoreAfterAFailedOne(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void bindBySearchInTheChosenCommunity() {
        as(2);
        OwnerBindingActivity owner = open(OwnerBindingActivity.class);
        click(owner, R.id.ll_search_account);
        OwnerBindingManageActivity manage = follow(owner, OwnerBindingManageActivity.class);
        click(manage, R.id.ll_region);
        pickRegion(1);
        // District index 1 on the wheel; the location label shows only the district.
        assertEquals("台江区", text(manage, R.id.tv_location));
        click(manage, R.id.ll_community);
        ListView villages = dialog().findViewById(R.id.lv_choose_add);
        // The village list holds only the villages of the chosen district, here one.
        assertEquals(1, villages.getAdapter().getCount());
        assertEquals("台江花园", villages.getAdapter().getItem(0));
        villages.performItemClick(null, 0, 0);
        idle();
        assertEquals("台江花园", text(manage, R.id.tv_village));

        type(manage, R.id.et_binding_search, "林女士"); // three in all, one in 台江花园
        click(manage, R.id.btn_search);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Only the household in the chosen village is listed.
        assertEquals(1, list.getChildCount());
        // The row's texts in view order, joined by the texts helper with each one followed by a
        // bar.
        assertEquals("台江花园|户号/部门/班级（1号楼1单元1层102室）|业主：林女士|电话：13900000401|绑定|", texts(list.getChildAt(0)));
        // Tapping the row's change area binds account 2 to that household.
        list.getChildAt(0).findViewById(R.id.ll_change_info).performClick();
        idle();
        assertEquals("绑定成功", toast());
        assertEquals("3501020004010102", BackendServer.account("13800000002").get("family"));
    }

    @Test
    public void searchNeedsKeywordAndPagesOnLoadMore() {
        as(3);
        OwnerBindingManageActivity manage = open(OwnerBindingManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        click(manage, R.id.btn_search);
        // An empty keyword leaves the list empty and shows no toast.
        assertNull(toast());
        assertEquals(0, list.getAdapter().getItemCount()); // a sent "" would match every household

        type(manage, R.id.et_binding_search, "榕城花园"); // 12 households
        click(manage, R.id.btn_search);
        // 12 matches give a first page of 10.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMoreAfterAFailedOne(list);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        // Searching again drops the loaded second page.
        click(manage, R.id.btn_search); // a new search starts again at page 1
        assertEquals(10, list.getAdapter().getItemCount());

        type(manage, R.id.et_binding_search, "无此住户");
        click(manage, R.id.btn_search);
        // No match shows a toast and empties the list.
        assertEquals("未找到相关住户", toast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void bindByScanOnMainThenPickupIsAllowed() {
        as(3);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_big_recycle);
        assertEquals("请先绑定户号", toast());

        click(main, R.id.iv_tab_scan);
        // The main screen's scan tab starts the scanner for request 2 and binds with the code it
        // returns.
        scan(main, "3501020001010103#榕城花园");
        assertEquals("绑定成功", toast());
        // The stored household is the part of the scanned text before the #.
        assertEquals("3501020001010103", BackendServer.account("13800000003").get("family"));
        click(main, R.id.ll_big_recycle);
        follow(main, BigRecycleActivity.class);
    }

    @Test
    public void scanOnOwnerBindingRefusesShortAndUnknownCodes() {
        as(4);
        OwnerBindingActivity owner = open(OwnerBindingActivity.class);
        click(owner, R.id.ll_scan_associate);
        // A 15-character code is refused before any lookup.
        scan(owner, "350102000101010");
        assertEquals("扫描失败，请重新扫描二维码", toast());
        click(owner, R.id.ll_scan_associate);
        // A 16-digit code with no household behind it is refused, and family stays empty.
        scan(owner, "9999999999999999");
        assertEquals("未找到该户号", toast());
        assertEquals("", BackendServer.account("13800000004").get("family"));

        click(owner, R.id.ll_scan_associate);
        scan(owner, "3501020001010104");
        assertEquals("绑定成功", toast());
        assertEquals("3501020001010104", BackendServer.account("13800000004").get("family"));
    }

    /** Signs in seed account 1380000000n (uid 1000n), not bound to a household unless n is 1. */
    private static void as(int n) {
        // For example, as(2) gives uid 10002 and the matching open id.
        App.get().setUid("1000" + n);
        App.get().setOpen_id("oHT7f3a9c2e1000" + n);
    }

    private static <T extends Activity> T forResult(Activity from, Class<T> screen, int request) {
        // Takes the last screen started for a result, checks its class and request code, then
        // opens it with that same intent.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        return open(screen, started.intent);
    }

    /** Hands the finished screen's result to the one that started it, as the system does. */
    private static void giveBack(Activity starter, Activity finished) {
        assertTrue(finished.isFinishing());
        // finished.getIntent() is the very intent forResult opened it with, and receiveResult
        // matches it to find the request code passed to onActivityResult.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** The scanner started for request 2 decodes {@code text}; its result goes back to the starter. */
    private static void scan(Activity starter, String text) {
        ShadowToast.reset();
        FindScanActivity scanner = forResult(starter, FindScanActivity.class, 2);
        // Reads the scanner's private callback field and feeds it a decoded QR result directly.
        BarcodeCallback callback = ReflectionHelpers.getField(scanner, "callback");
        callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        // The scanner answers with result code 1 and the raw text under scan_result.
        assertEquals(1, shadowOf(scanner).getResultCode());
        assertEquals(text, shadowOf(scanner).getResultIntent().getStringExtra("scan_result"));
        giveBack(starter, scanner);
    }

    /** On the open city wheel (opened on 福建省 福州市), picks the district at that index. */
    private static void pickRegion(int district) {
        AlertDialog wheel = (AlertDialog) dialog();
        List<NumberPicker> wheels = findAll(wheel.getWindow().getDecorView(), NumberPicker.class);
        // First rows on both, the province and city the wheel opens on.
        wheels.get(0).setValue(0);
        wheels.get(1).setValue(0);
        wheels.get(2).setValue(district);
        positive(wheel);
    }

    private static void positive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The rows the tab's list shows, each as its texts joined. */
    private static List<String> rows(OrderManageActivity orders, int tab) {
        Fragment page = orders.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // getChildCount counts only the rows laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Depth first, each text followed by a bar, so two texts A and B give A|B|.
        for (TextView t : findAll(view, TextView.class)) {
            out.append(t.getText()).append('|');
        }
        return out.toString();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Throws IndexOutOfBoundsException when no view matches.
        return findAll(root, type).get(0);
    }

    private static <V extends View> List<V> findAll(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // A matching view is not searched further, so views of the same type inside it are
        // skipped.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
