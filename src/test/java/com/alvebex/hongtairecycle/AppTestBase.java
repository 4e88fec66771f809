package com.alvebex.hongtairecycle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.net.ConnectException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: requests finish before a click
 * returns (io and main thread on the trampoline); timers (the SMS countdown) wait on {@link #clock}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static final String UID = "10001";
    protected static final String OPEN_ID = "oHT7f3a9c2e10001";

    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startBackend() {
        BackendServer.start();
        BackendServer.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A fresh Glide for each test: the one an earlier test built keeps that test's loads,
        // caches and cache folder, and a load of the same picture here could stall on them.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        // Likewise a fresh LocalBroadcastManager: the screens of earlier tests are never destroyed,
        // so their receivers would still be registered with the old one.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The seeded account, as an earlier sign-in leaves it. */
    protected static void signIn() {
        App.get().setUid(UID);
        App.get().setOpen_id(OPEN_ID);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(App.getContext(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Opens the screen that {@code from} started last, with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return followScreen(from, expected).get();
    }

    /** As {@link #follow}, keeping the controller for a test that pauses and resumes the screen. */
    protected static <T extends Activity> ActivityController<T> followScreen(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** For work on real threads (Luban, Glide, the WeChat token call): idles until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the action with every request failing as it does with no network. */
    protected static void offline(Runnable action) {
        Observable<Object> failed = Observable.error(new ConnectException("offline"));
        RxJavaPlugins.setOnObservableAssembly(observable -> failed);
        try {
            action.run();
        } finally {
            RxJavaPlugins.setOnObservableAssembly(null);
        }
    }

    /** Scrolls to the tenth row with no network (the load-more fails), then back up and down again. */
    protected static void loadMoreAfterAFailedOne(RecyclerView list) {
        ShadowToast.reset();
        offline(() -> {
            list.scrollToPosition(9);
            idle();
        });
        org.junit.Assert.assertEquals("网络连接失败", toast());
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(9); // the failed page is asked for again
        idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
