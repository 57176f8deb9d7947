/*
 * Checks that the withdraw page's carousel shows an ad icon and attaches an image request to it.
 * The test parses a model with Gson holding one ad menu entry with a name and an icon URL, and
 * builds the carousel on a bare Robolectric Activity. It feeds the data to the carousel and drains
 * the main looper, then inspects the icon view found by its id.
 */
package com.selvirel.util;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.video.comp.withdraw.view.widget.CustomCarouselView;
import com.yx.hanhan.lqhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadImageUtilTest {

    @Test
    public void carouselLoadsStaticAdIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomCarouselView carousel = new CustomCarouselView(activity);
        WithdrawPayIndexModel model = new Gson().fromJson(
                "{\"adMenus\":[{\"name\":\"广告\",\"icon\":\"http://127.0.0.1/ad.png\"}]}", WithdrawPayIndexModel.class);

        carousel.setData(model, "1", null);
        // Idling the main looper after setData runs any work it posted, so the checks below see
        // the bound view and not the state before binding.
        shadowOf(Looper.getMainLooper()).idle();

        SimpleDraweeView icon = carousel.findViewById(R.id.b8o);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A non-null controller shows an image request was attached to the view; the test does not
        // wait for the image itself to load.
        assertNotNull(icon.getController());
    }
}
