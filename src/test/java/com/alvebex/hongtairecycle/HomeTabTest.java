/*
 * Robolectric tests that drive the home page of the main screen and each screen reached from its
 * tiles. They check what those screens show against fixed data served by the in-process
 * BackendServer, and what the screens write back to it. Each test signs in, opens the main screen,
 * clicks a view and follows the started activity using base-class helpers. It then asserts on
 * texts, web bodies, dialogs and toasts. The private helpers at the end find views by type, pick
 * the visible banner page, simulate a pull gesture, reach RecyclerView rows by scrolling them into
 * existence, decode QR bitmaps with ZXing, write a large noisy photo and wait for a named worker
 * thread.
 */
package com.alvebex.hongtairecycle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvebex.hongtairecycle.activity.AccountPointsActivity;
import com.alvebex.hongtairecycle.activity.AllServiceActivity;
import com.alvebex.hongtairecycle.activity.BannerDetailActivity;
import com.alvebex.hongtairecycle.activity.CommunityLifeActivity;
import com.alvebex.hongtairecycle.activity.CommunityNewsActivity;
import com.alvebex.hongtairecycle.activity.FeedbackActivity;
import com.alvebex.hongtairecycle.activity.FixActivity;
import com.alvebex.hongtairecycle.activity.FlttInfoActivity;
import com.alvebex.hongtairecycle.activity.GoodsInfoActivity;
import com.alvebex.hongtairecycle.activity.GoodsListActivity;
import com.alvebex.hongtairecycle.activity.MainActivity;
import com.alvebex.hongtairecycle.activity.NewInfoActivity;
import com.alvebex.hongtairecycle.activity.NewsDetailActivity;
import com.alvebex.hongtairecycle.activity.PropertyNoticeActivity;
import com.alvebex.hongtairecycle.activity.QuickDeliveryActivity;
import com.alvebex.hongtairecycle.activity.RecycleClassifyActivity;
import com.alvebex.hongtairecycle.activity.ScanPayActivity;
import com.alvebex.hongtairecycle.activity.SysInfoActivity;
import com.alvebex.hongtairecycle.activity.SystemMessageActivity;
import com.alvebex.hongtairecycle.fragment.HomeFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8–J15: the home tab and the screens it opens, from MainActivity's home page. */
public class HomeTabTest extends AppTestBase {

    /**
     * Walks the whole home feed. It waits for every picture to load, opens the centred banner in a
     * web view and checks in-page back navigation. It then lets the banner auto-advance to a news
     * banner, opens the third news row and the hot card, and finally pulls to refresh, expecting a
     * new adapter holding the same three rows.
     */
    @Test
    public void homeFeedShowsBannersNewsAndHotCardEachOpeningItsDetail() {
        MainActivity main = home();
        // The banner view wraps its ViewPager as its first child, so the pager is reached through
        // getChildAt(0) rather than by its own id.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        ListView list = main.findViewById(R.id.nslv_classify_news);
        waitFor(() -> find(banner, ImageView.class).stream().allMatch(page -> page.getDrawable() != null)
                && find(list, ImageView.class).stream().allMatch(row -> row.getDrawable() != null)); // every banner and news row shows a picture
        currentPage(banner).performClick();
        BannerDetailActivity web = follow(main, BannerDetailActivity.class);
        WebView page = web.findViewById(R.id.wv);
        assertEquals("http://www.recycle.example/activity/earth-day", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl()); // the shadow keeps no history itself
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.recycle.example/activity/rules"); // a link in the page
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        // A true return means the key was consumed by going back inside the web view, so the
        // screen stays open on the previous URL.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))); // back returns to the first page
        assertEquals("http://www.recycle.example/activity/earth-day", page.getUrl());
        // Six seconds of simulated main-looper time moves the carousel to its next page, which in
        // this data is a news item rather than a web page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the banner rolls on
        currentPage(banner).performClick();
        NewInfoActivity news = follow(main, NewInfoActivity.class);
        assertEquals("智能回收箱进小区", text(news, R.id.title));

        assertEquals(3, list.getAdapter().getCount());
        // performItemClick takes the row view, its position and its id; both are 2 here, the last
        // of the three rows.
        list.performItemClick(list.getChildAt(2), 2, 2);
        news = follow(main, NewInfoActivity.class);
        assertEquals("大件垃圾预约上门回收", text(news, R.id.title));
        assertEquals("2024-04-15 10:00:00", text(news, R.id.tv_date));
        assertTrue(body(news).contains("可在“大件回收”中预约上门时间"));

        assertEquals("厨余垃圾怎么分？一图看懂", text(main, R.id.tv_fltt));
        click(main, R.id.rl_classify_hot);
        FlttInfoActivity hot = follow(main, FlttInfoActivity.class);
        assertEquals("厨余垃圾怎么分？一图看懂", text(hot, R.id.title));
        assertTrue(body(hot).contains("大骨头、贝壳属于其他垃圾"));

        // The adapter instance is kept so the check can show that a refresh installs a new adapter
        // rather than reusing the old one.
        Object before = list.getAdapter();
        pull(homeView(main).findViewById(R.id.refresh_layout));
        assertNotSame(before, list.getAdapter());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.ch).getVisibility());
    }

    /**
     * The stored location is set before the main screen opens, so the header and the wheel both
     * start from it. The three NumberPickers come back in tree order as province, city and
     * district. Confirming the dialog must update both the header and the stored location.
     */
    @Test
    public void locationWheelShowsAndStoresThePickedDistrict() {
        App.get().setLocation("福建省", "福州市", "台江区");
        MainActivity main = home();
        assertEquals("台江区", text(main, R.id.tv_city));
        click(main, R.id.ll_location);
        AlertDialog wheel = (AlertDialog) dialog();
        List<NumberPicker> wheels = find(wheel.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(1, wheels.get(2).getValue()); // opens on the stored district
        // Province index 1, city index 0 and district index 2 select 浙江省, 杭州市 and 西湖区, as the
        // assertions below expect.
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(0);
        wheels.get(2).setValue(2);
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handler and any posted UI updates run before the header text is
        // read.
        idle();
        assertEquals("西湖区", text(main, R.id.tv_city));
        assertEquals("浙江省", App.get().getLocation().get(App.PROVINCE));
        assertEquals("杭州市", App.get().getLocation().get(App.CITY));
        assertEquals("西湖区", App.get().getLocation().get(App.AREA));
    }

    /**
     * The first page holds ten rows, and row 1 is message 11, so numbering runs downward. The
     * detail screen shows the same date without the list's 发布时间 label.
     */
    @Test
    public void systemMessagesListAndOpenOne() {
        SystemMessageActivity messages = fromHome(R.id.iv_message, SystemMessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("发布时间：2024-05-11 09:00:00", rowText(rows, 1, R.id.tv_date));
        tapRow(rows, 1);
        SysInfoActivity info = follow(messages, SysInfoActivity.class);
        assertEquals("新功能上线（11）", text(info, R.id.title));
        assertEquals("2024-05-11 09:00:00", text(info, R.id.tv_date));
        assertTrue(body(info).contains("这是第11条系统消息"));
    }

    @Test
    public void communityLifeNoticesNewsComplaintAndComingSoonTiles() {
        // The toast shadow is reset before each tile, so each check sees that click's toast and
        // not one left over from the previous tile.
        CommunityLifeActivity life = fromHome(R.id.ll_housing_estate_life, CommunityLifeActivity.class);
        for (int tile : new int[]{R.id.ll_machine_clean, R.id.ll_tunnel_clean, R.id.ll_home_clean, R.id.ll_nearby_express}) {
            ShadowToast.reset();
            click(life, tile);
            assertEquals("敬请期待", toast());
        }

        click(life, R.id.ll_property_notice);
        PropertyNoticeActivity notices = follow(life, PropertyNoticeActivity.class);
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        assertEquals("物业通知第11期：消防演练", rowText(rows, 1, R.id.tv_title));
        // The expected text is built from the epoch value with date(), so the check holds in
        // whatever default time zone the test JVM runs.
        assertEquals("发布时间：" + date(1715392800000L), rowText(rows, 1, R.id.tv_date));
        tapRow(rows, 1);
        NewsDetailActivity detail = follow(notices, NewsDetailActivity.class);
        assertEquals("物业通知第11期：消防演练", text(detail, R.id.title));
        assertEquals(date(1715392800000L), text(detail, R.id.tv_date));
        assertTrue(body(detail).contains("本周将进行消防演练"));

        click(life, R.id.ll_community_news);
        CommunityNewsActivity news = follow(life, CommunityNewsActivity.class);
        rows = news.findViewById(R.id.recycler_view);
        assertEquals("小区新闻11：垃圾分类宣传进楼道", rowText(rows, 1, R.id.tv_title));
        assertEquals("发布时间：" + date(1713861000000L), rowText(rows, 1, R.id.tv_date));
        tapRow(rows, 1);
        detail = follow(news, NewsDetailActivity.class);
        assertEquals("小区新闻11：垃圾分类宣传进楼道", text(detail, R.id.title));
        assertEquals(date(1713861000000L), text(detail, R.id.tv_date));

        click(life, R.id.ll_complain);
        FeedbackActivity complaint = follow(life, FeedbackActivity.class);
        type(complaint, R.id.et_content, "楼道灯坏了没人修");
        click(complaint, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertTrue(complaint.isFinishing());
        // The submission is read straight from the backend's stored list, where index 0 is the one
        // record this test created.
        Map<String, Object> stored = BackendServer.feedbacks().get(0);
        assertEquals(UID, stored.get("uid"));
        assertEquals("楼道灯坏了没人修", stored.get("content"));
    }

    /**
     * Creates a large PNG and picks it, the only image in the picker grid. The picker's result
     * goes back to the repair screen, and the test waits for the compression thread before
     * submitting. The uploaded file is then fetched from the backend to prove it was re-encoded as
     * a smaller JPEG.
     */
    @Test
    public void repairReportSendsTheRemarkWithThePickedCompressedPicture() throws Exception {
        File photo = writePhoto();
        CommunityLifeActivity life = fromHome(R.id.ll_housing_estate_life, CommunityLifeActivity.class);
        click(life, R.id.ll_repair);
        FixActivity fix = follow(life, FixActivity.class);
        // The permissions are granted after the repair screen opens but before the picture view is
        // clicked, which is what launches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(fix, R.id.iv_pic);
        // The repair screen starts the picker for a result. The intent is replayed into a real
        // picker activity, and the picker's result code and intent are fed back with
        // receiveResult.
        Intent pick = shadowOf(fix).getNextStartedActivityForResult().intent;
        ISListActivity picker = open(ISListActivity.class, pick);
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class).get(0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        shadowOf(fix).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The remark is typed only after the worker thread and whatever it posted to the main
        // looper have finished, so the compressed picture is in place when the report is sent.
        awaitThread("luban");

        type(fix, R.id.et_remark, "3号楼电梯异响");
        click(fix, R.id.btn_fix);
        assertEquals("报修成功", toast());
        assertTrue(fix.isFinishing());
        Map<String, Object> stored = BackendServer.fixes().get(0);
        assertEquals(UID, stored.get("uid"));
        assertEquals("3号楼电梯异响", stored.get("content"));
        // The stored img value is a server path, read back over HTTP from the local backend.
        byte[] uploaded = fetch((String) stored.get("img"));
        assertEquals((byte) 0xFF, uploaded[0]); // a JPEG written by the compression...
        assertEquals((byte) 0xD8, uploaded[1]);
        assertTrue(uploaded.length < photo.length()); // ...smaller than the picked PNG
    }

    /**
     * Each of the four tiles opens the category dialog with its own name, and the cancel icon
     * hides it before the next tile is clicked. A keyword search then shows the matching category
     * and its disposal tip in the same dialog.
     */
    @Test
    public void sortingGuideTilesAndKeywordSearchShowTheCategory() {
        RecycleClassifyActivity guide = fromHome(R.id.ll_recycle_classify, RecycleClassifyActivity.class);
        int[] tiles = {R.id.rl_food_trash, R.id.rl_recycle_trash, R.id.rl_bad_trash, R.id.rl_other_trash};
        String[] names = {"厨余垃圾", "可回收物", "有害垃圾", "其他垃圾"};
        for (int i = 0; i < tiles.length; i++) {
            click(guide, tiles[i]);
            assertEquals(names[i], dialogText(R.id.tv_tip_type));
            dialog().findViewById(R.id.iv_cancel).performClick();
            assertFalse(dialog().isShowing());
        }
        type(guide, R.id.et_trash_search, "电池");
        click(guide, R.id.btn_search);
        assertTrue(dialog().isShowing());
        assertEquals("有害垃圾", dialogText(R.id.tv_tip_type));
        assertEquals("轻放，投放到有害垃圾收集容器，防止破损泄漏。", dialogText(R.id.tv_tip_info));
    }

    /**
     * The nearby-service tile only toasts that it is not open. The mall tile lists goods, and row
     * 2 is opened to check that the detail fields match that row.
     */
    @Test
    public void pointsMallListsGoodsAndOpensOne() {
        AllServiceActivity services = fromHome(R.id.ll_all_service, AllServiceActivity.class);
        click(services, R.id.ll_nearby_service);
        assertEquals("功能尚未开放", toast());
        click(services, R.id.ll_nearby_sc);
        GoodsListActivity goods = follow(services, GoodsListActivity.class);
        RecyclerView rows = goods.findViewById(R.id.recycler_view);
        assertEquals("抽纸 10 包", rowText(rows, 2, R.id.tv_goods_name));
        assertEquals("300", rowText(rows, 2, R.id.tv_goods_price));
        tapRow(rows, 2);
        GoodsInfoActivity info = follow(goods, GoodsInfoActivity.class);
        assertEquals("抽纸 10 包", text(info, R.id.tv_goods_name));
        assertEquals("300", text(info, R.id.tv_goods_price));
        assertEquals("鸿泰回收鼓楼兑换站", text(info, R.id.tv_shop_name));
        assertEquals("抽纸 10 包，积分兑换，到站自提。", text(info, R.id.tv_goods_description));
    }

    /**
     * Each step checks four things: the tab title, the page the pager moves to, the selected
     * title's colour, and that every page shows the account card as a QR code.
     */
    @Test
    public void quickDeliveryTabsEachShowTheCardAsQrCode() throws Exception {
        QuickDeliveryActivity delivery = fromHome(R.id.ll_quick_delivery, QuickDeliveryActivity.class);
        SlidingTabLayout tabs = delivery.findViewById(R.id.tl_quick_delivery);
        ViewPager pages = delivery.findViewById(R.id.vp_quick_delivery);
        String[] titles = {"可回收", "厨余", "其他"};
        int[] colors = {R.color.kehuishou, R.color.chuyu, R.color.qita};
        // The order 1, 2, 0 makes every click a real page change, including the return to the
        // first tab.
        for (int tab : new int[]{1, 2, 0}) {
            assertEquals(titles[tab], tabs.getTitleView(tab).getText().toString());
            tabs.getTitleView(tab).performClick();
            idle();
            assertEquals(tab, pages.getCurrentItem());
            assertEquals(delivery.getResources().getColor(colors[tab]), tabs.getTitleView(tab).getCurrentTextColor());
            // Every page the pager currently holds is decoded, not only the selected one, so each
            // tab's code must carry the same card number.
            for (int i = 0; i < pages.getChildCount(); i++) {
                assertEquals(card(), decode(pages.getChildAt(i).findViewById(R.id.iv_qrcode)));
            }
        }
    }

    /**
     * The balance and QR code come from the signed-in account. The card number is read from the
     * backend rather than written into the test.
     */
    @Test
    public void scanPayShowsPointsAndCardCodeAndOpensTheDetails() throws Exception {
        ScanPayActivity pay = fromHome(R.id.ll_scan_pay, ScanPayActivity.class);
        assertEquals("2500分", text(pay, R.id.tv_account_balance));
        assertEquals(card(), decode(pay.findViewById(R.id.iv_qrcode)));
        click(pay, R.id.ll_see_details);
        follow(pay, AccountPointsActivity.class);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void listsAppendTheNextPageOnLoadMoreAndRefreshGoesBackToTheFirst() {
        // Each of the four paged lists opens with ten rows, gains two rows from a load-more that
        // follows one failed attempt, and returns to ten after a pull from the top.
        signIn();
        // Each entry pairs a screen class with the text expected in row 11, the last of twelve
        // rows after page 2. In the three numbered lists that row holds entry 1.
        Object[][] lists = {
                {SystemMessageActivity.class, "积分到账提醒（1）"},
                {PropertyNoticeActivity.class, "物业通知第1期：停水检修"},
                {CommunityNewsActivity.class, "小区新闻1：邻里节活动圆满举办"},
                {GoodsListActivity.class, "雨伞"}};
        for (Object[] list : lists) {
            // The array holds Object, so the class is cast back; the suppression covers that
            // unchecked cast.
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) list[0]);
            RecyclerView rows = screen.findViewById(R.id.recycler_view);
            assertEquals(10, rows.getAdapter().getItemCount());
            loadMoreAfterAFailedOne(rows);
            // Page 2 adds two items to the ten already shown, giving 12. The screen class is
            // included in the message to say which list failed.
            assertEquals(list[0] + " page 2", 12, rows.getAdapter().getItemCount());
            // Goods rows name their title view tv_goods_name, while the other three lists use
            // tv_title.
            int id = list[0] == GoodsListActivity.class ? R.id.tv_goods_name : R.id.tv_title;
            assertEquals(list[1], rowText(rows, 11, id));
            // The list is returned to its first row and idled before the pull, so the drag starts
            // from the top of the list.
            rows.scrollToPosition(0);
            idle();
            pull(rows);
            assertEquals(list[0] + " refresh", 10, rows.getAdapter().getItemCount());
        }
    }

    /**
     * An empty keyword produces neither a toast nor a dialog. An unknown keyword shows the
     * server's refusal as a toast, again with no dialog.
     */
    @Test
    public void sortingSearchSendsNothingWithoutKeywordAndShowsTheServerRefusal() {
        RecycleClassifyActivity guide = fromHome(R.id.ll_recycle_classify, RecycleClassifyActivity.class);
        click(guide, R.id.btn_search);
        assertNull(toast());
        assertNull(dialog());
        type(guide, R.id.et_trash_search, "手机壳");
        click(guide, R.id.btn_search);
        assertEquals("暂未收录“手机壳”，请换个关键词试试", toast());
        assertNull(dialog());
    }

    /**
     * A repair with a remark but no picture, and a complaint of spaces only, are both refused with
     * a toast, and both backend lists stay empty. The repair screen also stays open.
     */
    @Test
    public void repairWithoutPictureAndEmptyComplaintAreRefusedUnsent() {
        CommunityLifeActivity life = fromHome(R.id.ll_housing_estate_life, CommunityLifeActivity.class);
        click(life, R.id.ll_repair);
        FixActivity fix = follow(life, FixActivity.class);
        type(fix, R.id.et_remark, "水管漏水");
        click(fix, R.id.btn_fix);
        assertEquals("请上传图片", toast());
        assertFalse(fix.isFinishing());
        assertTrue(BackendServer.fixes().isEmpty());

        click(life, R.id.ll_complain);
        FeedbackActivity complaint = follow(life, FeedbackActivity.class);
        type(complaint, R.id.et_content, "   ");
        click(complaint, R.id.btn_submit);
        assertEquals("请填写投诉内容", toast());
        assertTrue(BackendServer.feedbacks().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static String card() {
        // The card number stored for the signed-in phone in the backend's account map; the QR
        // checks expect exactly this text.
        return (String) BackendServer.account(PHONE).get("user_card");
    }

    private static MainActivity home() {
        signIn();
        return open(MainActivity.class);
    }

    private static <T extends Activity> T fromHome(int tile, Class<T> screen) {
        MainActivity main = home();
        click(main, tile);
        return follow(main, screen);
    }

    private static View homeView(MainActivity main) {
        // The main screen hosts several fragments, so the home page is found by type. Its root
        // view holds the refresh layout the feed test pulls.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home page");
    }

    /** The banner page in the middle of the gallery (neighbours show at its sides), once a frame is drawn. */
    private static View currentPage(ViewPager pager) {
        View screen = pager.getRootView();
        // The bitmap is only a target sized to the window for this one draw and is then dropped.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page is current when its left edge, shifted by the pager's scroll, sits exactly at
            // the left padding. For example, with padding 40 and scroll 720, the page whose left
            // is 760 is chosen.
            if (page.getLeft() - pager.getScrollX() == pager.getPaddingLeft()) return page;
        }
        throw new AssertionError("no banner page in view");
    }

    /** A finger drag of 200dp downwards over the view. */
    private static void pull(View view) {
        // All three events share one down time t, as one gesture requires. The move comes 50 ms
        // after the down and the up 50 ms after that.
        long t = SystemClock.uptimeMillis();
        // 200 dp converted to pixels, for example 400 px at density 2.0.
        float dy = 200 * view.getResources().getDisplayMetrics().density;
        // The drag starts at x 50, y 10 near the view's top and ends dy pixels lower at the same
        // x.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 10 + dy, 0));
        idle();
    }

    /**
     * RecyclerView only creates holders for rows that are laid out. The row is scrolled into view
     * and the looper idled first, otherwise findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView rows, int position) {
        row(rows, position).performClick();
        idle();
    }

    private static String body(Activity screen) {
        WebView web = screen.findViewById(R.id.web_view);
        // The detail screens load their HTML with loadDataWithBaseURL, and the shadow keeps the
        // last data string, so callers can search the body for text.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String date(long millis) {
        // Uses the JVM's default time zone and locale with the pattern the screens display.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first and pre-order: the root comes before its children, and children are visited in
     * index order. So results follow layout order, which is why the location wheels come back as
     * province, city, district.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static String decode(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable; any other drawable fails this cast.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the whole image row by row, with the stride equal to the width.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the RGB luminance into black and white before QRCodeReader decodes
        // it, and getText returns the encoded string.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** A noisy 400x400 PNG (well over Luban's 100 KB) where the picker looks. */
    private static File writePhoto() throws Exception {
        // The fixed seed 7 gives the same pixels on every run. Random noise barely compresses,
        // which keeps the lossless PNG large.
        int[] pixels = new int[400 * 400];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/repair.png");
        // Creates the DCIM folder if it does not yet exist.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Checks that the file exceeds 100 KB (102400 bytes) before the test relies on that size.
        assertTrue(photo.length() > 100 * 1024);
        return photo;
    }

    /** Runs the main looper until the named worker thread (and what it posted) is done. */
    private static void awaitThread(String name) throws InterruptedException {
        // Up to 100 polls 50 ms apart, about five seconds of real time, before giving up.
        for (int i = 0; i < 100; i++) {
            boolean alive = false;
            // Marks the thread alive if any live thread has exactly this name.
            for (Thread t : Thread.getAllStackTraces().keySet()) alive |= t.getName().equals(name);
            // The looper is idled on every pass, including the one that finds the thread gone, so
            // callbacks it posted have run before returning.
            idle();
            if (!alive) return;
            Thread.sleep(50);
        }
        throw new AssertionError(name + " still running");
    }

    private static byte[] fetch(String path) throws Exception {
        // Opens the stored path on the backend's fixed local port over plain HTTP.
        try (InputStream in = new URL("http://127.0.0.1:" + BackendServer.PORT + path).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
