// The start: stands in for the phone. It runs the app in Robolectric; it is not a test.
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvebex.hongtairecycle.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: stands in for the phone. It starts the backend stand-in, launches the manifest's
 * launcher activity through the launcher intent, lets the splash delay pass, and for each screen it
 * reaches prints the texts it shows and writes a PNG under target/. Given "phone/password" it signs
 * in on the password screen as a user would, then launches the app a second time.
 */
public class AppStart {

    public static void main(String[] args) {
        // The sandbox loads its own copy of this class, so the argument travels as a property.
        System.setProperty("start.signin", args.length > 0 ? args[0].trim() : "");
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {

        @Test
        public void run() throws Exception {
            BackendServer.start();
            String signIn = System.getProperty("start.signin", "");
            Activity screen = launch();
            if (signIn.contains("/") && !(screen.getClass().getSimpleName().equals("MainActivity"))) {
                String[] account = signIn.split("/", 2);
                click(screen, R.id.tv_switch_login_way);
                type(screen, R.id.et_phone_number, account[0]);
                type(screen, R.id.et_password, account[1]);
                click(screen, R.id.btn_login);
                show(next(screen));
                System.out.println("== second launch ==");
                launch();
            }
        }

        private Activity launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            show(splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            return show(next(splash));
        }

        private Activity next(Activity from) throws Exception {
            Intent intent = shadowOf(from).getNextStartedActivity();
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        }

        /** Lets the main looper run while the backend's answers arrive on other threads. */
        private void settle() throws InterruptedException {
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(25);
            }
        }

        private Activity show(Activity activity) throws Exception {
            settle();
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name + " ==");
            View root = activity.getWindow().getDecorView();
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", "start-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(" + png.getPath() + ")");
            return activity;
        }

        private void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getText().length() > 0) {
                    System.out.println("  " + textView.getText());
                } else if (view instanceof EditText && textView.getHint() != null) {
                    System.out.println("  [" + textView.getHint() + "]");
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }

        private void click(Activity activity, int id) throws InterruptedException {
            activity.findViewById(id).performClick();
            settle();
        }

        private void type(Activity activity, int id, String text) {
            ((EditText) activity.findViewById(id)).setText(text);
        }
    }
}
