/*
 * Launches MainActivity under Robolectric and checks its bottom bar against the BottomTabManager
 * provider. There must be one bar child per provided tab, in order, with only the default category
 * selected and showing its selected text. Tapping a tab must show the fragment tagged with its
 * category, of the class its route builds, and hide the previous page without recreating it. The
 * "type" launch extra must select a tab by category or by route. Both tests first wait for the
 * cold-start config, since the tabs are rebuilt when it arrives.
 */
package com.selvirel.video.qkdbase.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabItem;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabManager;
import com.selvirel.video.qkdbase.widget.bottomtab.CustomBottomTab;
import com.yx.hanhan.lqhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheProviderTabsAndTappingATabShowsItsPageKeepingTheOthers() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The comparison is only meaningful after the config arrives; before that the bar may
        // still hold the tabs built at start.
        awaitColdStartConfig();
        BottomTabManager.IBottomTabProvider provider = BottomTabManager.getInstance().getProvider();
        List<CustomBottomTab> tabs = provider.provideTabs();
        LinearLayout bar = activity.findViewById(R.id.main_bottom_bar);
        // Each provided tab must map to the bar child at the same index, and the item registered
        // under its category must be that exact view.
        assertEquals(tabs.size(), bar.getChildCount());
        String first = provider.defaultTabCategory();
        for (int i = 0; i < tabs.size(); i++) {
            CustomBottomTab tab = tabs.get(i);
            BottomTabItem item = BottomTabManager.getInstance().getBottomTabItem(tab.getCategory());
            assertSame(bar.getChildAt(i), item.getView());
            // Only the default category is selected at launch. The label is then looked for
            // anywhere in the item's view tree as either the selected or the unselected text.
            boolean selected = tab.getCategory().equals(first);
            assertEquals(selected, item.getView().isSelected());
            assertTrue(texts(item.getView()).contains(selected ? tab.getSelectedText() : tab.getUnSelectedText()));
        }
        Fragment firstPage = activity.getSupportFragmentManager().findFragmentByTag(first);
        assertTrue(firstPage.isVisible());

        // The tab used must have a route that builds a fragment, otherwise tapping it would have
        // no page to show.
        BottomTabItem other = pageTabOtherThan(activity, first);
        other.getView().performClick();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(other.getBottomTab().getCategory());
        assertTrue(page.isVisible());
        // A fresh build from the route is used only for its class; the instance shown is the one
        // found by tag.
        assertEquals(Router.build(other.getBottomTab().getRoute()).getFragment(activity).getClass(), page.getClass());
        assertTrue(other.getView().isSelected());
        assertTrue(firstPage.isHidden());

        BottomTabManager.getInstance().getBottomTabItem(first).getView().performClick();
        // Going back must reuse the fragment already added under the first tag rather than adding
        // a new one.
        assertSame(firstPage, activity.getSupportFragmentManager().findFragmentByTag(first));
        assertTrue(firstPage.isVisible());
        assertTrue(page.isHidden());

        // Red dots are addressed by category, and making one visible must show that item's pop
        // view on screen.
        BottomTabManager.getInstance().setRedDotVisibility(first, View.VISIBLE);
        assertTrue(BottomTabManager.getInstance().getBottomTabItem(first).getPopView().isShown());
    }

    @Test
    public void typeExtraSelectsTheTabByCategoryOrRoute() throws InterruptedException {
        // This activity only serves to learn the categories; each loop iteration below launches
        // its own activity with the extra.
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitColdStartConfig();
        String first = BottomTabManager.getInstance().getProvider().defaultTabCategory();
        CustomBottomTab other = pageTabOtherThan(probe, first).getBottomTab();

        // The same tab is requested first by its category and then by its route, and both forms
        // must select it and show its page.
        for (String type : new String[]{other.getCategory(), other.getRoute()}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            assertTrue(BottomTabManager.getInstance().getBottomTabItem(other.getCategory()).getView().isSelected());
            assertFalse(BottomTabManager.getInstance().getBottomTabItem(first).getView().isSelected());
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag(other.getCategory()).isVisible());
        }
    }

    /** App fetches the cold-start config (with the tabs) at start; MainActivity rebuilds its tabs when it comes in. */
    private static void awaitColdStartConfig() throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 s), draining the main looper each round so
        // a callback posted there can run. It stops once getBottomTabConfig is non-null. On
        // timeout it returns silently and leaves the assertions to fail.
        for (int i = 0; i < 200 && AbTestManager.getInstance().getBottomTabConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** A tab other than category whose route gives a page. */
    private static BottomTabItem pageTabOtherThan(MainActivity activity, String category) {
        // Returns the item for the first provided tab, in provider order, whose category differs
        // and whose route builds a fragment. It throws AssertionError when there is no such tab.
        for (CustomBottomTab tab : BottomTabManager.getInstance().getProvider().provideTabs()) {
            if (!tab.getCategory().equals(category) && Router.build(tab.getRoute()).getFragment(activity) != null) {
                return BottomTabManager.getInstance().getBottomTabItem(tab.getCategory());
            }
        }
        throw new AssertionError("no second tab with a page");
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects texts depth-first in child order. A view that is neither a TextView nor a
        // ViewGroup adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
