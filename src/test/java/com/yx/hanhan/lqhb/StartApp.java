/*
 * Runs the app under Robolectric as a launcher would and dumps what it shows, as a tool rather
 * than an assertion test. It resolves the package's launcher activity and starts it with an
 * optional "type" extra from the type system property, then lets the paused looper settle. When a
 * route property is given, it follows the activity the router starts. The visible texts of the
 * resulting screen are printed, and its decor view is drawn into a PNG. Native graphics and the
 * fixed qualifiers give a real drawing at 360x720 dp, xhdpi.
 */
package com.yx.hanhan.lqhb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvarel.framework.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric as Android would (the Application from the manifest,
 * then its launcher activity), optionally opening a tab category given as {@code -Dtype=...} or a route
 * given as {@code -Droute=qkan://app/...},
 * prints the texts on screen and writes a PNG screenshot to {@code -Dshot=...} (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first launcher match is used; its class name both targets the intent and is loaded
        // to build the activity.
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        String type = System.getProperty("type");
        if (type != null && !type.isEmpty()) {
            launcher.putExtra("type", type);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        settle();
        String route = System.getProperty("route");
        if (route != null && !route.isEmpty()) {
            // Under Robolectric a started activity is only recorded, not launched, so the intent
            // is read back from the shadow and built by hand. It is null when the route started no
            // activity.
            Router.build(route).go(RuntimeEnvironment.getApplication());
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                System.out.println("== no page for route " + route);
            } else {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                // The routed page replaces the launcher activity as the one printed and drawn.
                activity = Robolectric.buildActivity(page, started).setup().get();
                settle();
            }
        }
        // Without -Dshot the PNG goes to target/screen.png, relative to the working directory.
        show(activity, System.getProperty("shot", "target/screen.png"));
    }

    static void settle() throws InterruptedException {
        // Twenty rounds of draining the looper and sleeping 50 ms, about 1 s in all, let work from
        // other threads post back and run. There is no stop condition; the wait is fixed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void show(Activity activity, String shot) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A decor view that was never laid out has zero size, and createBitmap rejects zero, so
        // 1080x1920 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality of 100 has no effect. try-with-resources closes the file
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + shot);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Texts print
        // depth-first, and empty TextViews print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
