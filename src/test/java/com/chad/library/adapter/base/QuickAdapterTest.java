/*
 * Robolectric tests that attach FakeUserListAdapter and RegWithdrawGoodsAdapter to a RecyclerView,
 * feed them data parsed from JSON, force a layout pass and check item counts, header and
 * empty-view wrapping, bound text, clicks and removal. The header and the empty view are each
 * found as the first child of a wrapping ViewGroup at list child 0.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.video.comp.reg.adapter.FakeUserListAdapter;
import com.selvirel.video.comp.withdraw.view.adapter.RegWithdrawGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app's adapters on the BaseRecyclerViewAdapterHelper replacement, joined to a RecyclerView as
 * their pages join them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * An exact 1080 x 1920 measure and layout makes the RecyclerView create and bind its children
     * synchronously without a window; each test calls it again after changing data.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * The TypeToken carries the element type so that Gson builds model objects rather than maps.
     */
    private static <T> List<T> fromJson(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void fakeUserListShowsHeaderThenUsersInInnerHolders() {
        FakeUserListAdapter adapter = new FakeUserListAdapter();
        RecyclerView list = new RecyclerView(context);
        adapter.disableLoadMoreIfNotFullPage(list);
        TextView header = new TextView(context);
        adapter.addHeaderView(header);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setNewData(fromJson("[{\"name\":\"张三\",\"coin\":120,\"avatar\":\"\"},{\"name\":\"李四\",\"coin\":30}]",
                new TypeToken<List<RegOpenModel.RegOpenUserInfo>>() { }));
        layout(list);

        // One header plus two users gives 3, because the adapter counts the header among its
        // positions.
        assertEquals(3, adapter.getItemCount());
        assertSame(header, ((ViewGroup) list.getChildAt(0)).getChildAt(0));
        // Position 2 is the second user, since position 0 is the header; its coin 30 is shown as
        // the text "30".
        FakeUserListAdapter.FakeUserHolder holder =
                (FakeUserListAdapter.FakeUserHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("李四", holder.nameView.getText().toString());
        assertEquals("30", holder.coinView.getText().toString());

        // Null data leaves an empty list, and the header alone remains as the single child.
        adapter.setNewData(null);
        layout(list);
        assertTrue(adapter.getData().isEmpty());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void withdrawGoodsShowEmptyViewThenSelectableCells() {
        RegWithdrawGoodsAdapter adapter = new RegWithdrawGoodsAdapter();
        List<WithdrawSkuModel> selected = new ArrayList<>();
        adapter.setItemActionListener(new RegWithdrawGoodsAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(int position, WithdrawSkuModel model) {
                selected.add(model);
            }

            @Override
            public boolean onShowTips(String tips, int tipsIconId) {
                return false;
            }
        });
        TextView empty = new TextView(context);
        adapter.setEmptyView(empty);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        GridLayoutManager grid = new GridLayoutManager(context, 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Cells whose view type is 3 take one of the three spans, so three goods share a
                // row; anything else, such as the empty view, takes the whole row.
                return adapter.getItemViewType(position) == 3 ? 1 : 3;
            }
        });
        list.setLayoutManager(grid);
        layout(list);
        // With no data, the only child is the wrapper that holds the empty view.
        assertEquals(1, list.getChildCount());
        assertSame(empty, ((ViewGroup) list.getChildAt(0)).getChildAt(0));

        adapter.setNewData(fromJson("[{\"skuId\":1,\"name\":\"0.3元\"},{\"skuId\":2,\"name\":\"1元\"},"
                + "{\"skuId\":3,\"name\":\"5元\"}]", new TypeToken<List<WithdrawSkuModel>>() { }));
        layout(list);
        assertEquals(3, list.getChildCount());
        RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(1);
        assertTrue(cell instanceof RegWithdrawGoodsAdapter.GoodsViewHolder);
        // Clicking position 1 reports the item with skuId 2 to onItemSelected.
        cell.itemView.performClick();
        assertEquals(2, selected.get(0).getSkuId());

        // Removing position 1 leaves skuIds 1 and 3, so position 1 now holds skuId 3.
        adapter.remove(1);
        layout(list);
        assertEquals(2, adapter.getItemCount());
        assertEquals(3, adapter.getData().get(1).getSkuId());
    }
}
