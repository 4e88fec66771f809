/*
 * Checks the launch route: before signIn the splash screen leads to LoginActivity, and after
 * signIn a new splash leads to MainActivity; each time the main looper's clock is moved on 1500 ms
 * so delayed main-thread work runs.
 */
package com.alvebex.hongtairecycle;

import android.os.Looper;

import com.alvebex.hongtairecycle.activity.LoginActivity;
import com.alvebex.hongtairecycle.activity.MainActivity;
import com.alvebex.hongtairecycle.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchOpensSignInWithoutUidAndMainWithOne() {
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        follow(splash, LoginActivity.class);

        signIn();
        splash = open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        follow(splash, MainActivity.class);
    }
}
