/*
 * Checks that Robolectric boots the manifest's Application as App, and that App.get returns that
 * same instance. It also checks that the first launcher activity resolved for the package is
 * MainActivity, and that a launched MainActivity shows its bottom bar.
 */
package com.yx.hanhan.lqhb;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.norvarel.framework.core.common.App;
import com.selvirel.video.qkdbase.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndShowsMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.get());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.get().getPackageName());
        List<ResolveInfo> found = App.get().getPackageManager().queryIntentActivities(launcher, 0);
        // Only the first match is checked; an empty result fails with IndexOutOfBoundsException.
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isShown needs the bar and each of its ancestors to be visible and attached to the
        // window.
        assertTrue(activity.findViewById(R.id.main_bottom_bar).isShown());
    }
}
