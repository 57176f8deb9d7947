/*
 * Shows withdraw amount options in a one-type quick adapter and tracks a single selection by sku
 * id. Binding sets the title, script text and tips, marks the row matching the selected model, and
 * reports an exposure once per sku. A tap moves the selection by restyling the old and new holders
 * in place, then tells the OnItemActionListener. The selected row also shows a status label chosen
 * from the exchange tips, the user's level and the ad-watching progress held by WithdrawAdManager.
 */
package com.selvirel.video.comp.withdraw.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvarel.framework.core.utils.ClickUtil;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.sdk.user.model.WithdrawSkuModel;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.ListUtils;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.manager.WithdrawAdManager;
import com.selvirel.video.qkdbase.util.CacheVideoListUtil;
import com.yx.hanhan.lqhb.R;

import java.util.ArrayList;
import java.util.List;

import statistic.report.ReportUtil;

public class RegWithdrawGoodsAdapter extends BaseMultiItemQuickAdapter<WithdrawSkuModel, RegWithdrawGoodsAdapter.GoodsViewHolder> {
    /**
     * The model compared by sku id in bindItem; null means nothing is selected.
     */
    private WithdrawSkuModel selectedModel = null;
    private OnItemActionListener listener;
    /**
     * Holder last styled as selected, so a tap can restyle it back without a full redraw; it may
     * be null or already rebound to another row.
     */
    private GoodsViewHolder selectedHolder;
    private int itemSize = 0;

    public RegWithdrawGoodsAdapter() {
        super(new ArrayList<>());
        addItemType(WITHDRAW_GOODS, R.layout.ic);
        // 75 dp is converted to pixels once, for callers that size rows through getItemSize.
        itemSize = ScreenUtil.dp2px(75f);
    }

    public void clearSelection() {
        selectedModel = null;
        notifyDataSetChanged();
    }

    public int getItemSize() {
        return itemSize;
    }

    private void bindItem(GoodsViewHolder holder, WithdrawSkuModel model) {
        // Matching by sku id rather than by identity keeps the selection on a new list whose
        // models share the id.
        if (selectedModel != null && selectedModel.getSkuId() == model.getSkuId()) {
            selectedHolder = holder;
            updateItemState(model, holder, true);
        } else {
            updateItemState(model, holder, false);
        }
        // Removes every 元 from a non-empty name, so e.g. "10元" shows as "10"; a null or empty name
        // is set as is.
        holder.titleText.setText(TextUtils.isEmpty(model.getName()) ? model.getName() : model.getName().replace("元", ""));
        bindScriptText(holder, model);

        // INVISIBLE rather than GONE keeps the script text's space when it is empty.
        holder.scriptText.setVisibility(TextUtils.isEmpty(holder.scriptText.getText()) ? View.INVISIBLE : View.VISIBLE);

        holder.tipsText.setText(TextUtils.isEmpty(model.getExchangeTips()) ? "" : model.getExchangeTips());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the same view id within 200 ms are ignored.
                if (ClickUtil.isFastDoubleClick(v.getId(), 200L)) {
                    return;
                }
                selectedModel = model;
                // Unstyles the previous holder. The null model is never read when isSelect is
                // false, and a null holder is skipped.
                updateItemState(null, selectedHolder, false);
                selectedHolder = holder;
                updateItemState(model, selectedHolder, true);
                if (listener != null) {
                    listener.onItemSelected(holder.getAdapterPosition(), model);
                }
            }
        });
        reportExposure(model);
    }

    private void bindScriptText(GoodsViewHolder holder, WithdrawSkuModel model) {
        holder.scriptText.setTextColor(Color.WHITE);
        // The ka script text wins over the plain script text; with neither, the text is cleared so
        // the visibility check in bindItem hides it.
        if (!TextUtils.isEmpty(model.getKaScriptText())) {
            holder.scriptText.setText(model.getKaScriptText());
        } else if (!TextUtils.isEmpty(model.getScriptText())) {
            holder.scriptText.setText(model.getScriptText());
        } else {
            holder.scriptText.setText("");
        }
    }

    public void setItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * The listener hears about the selection before the new list is set. An index outside the list
     * clears the selection without notifying anyone.
     */
    public void setDataAndSelect(int position, @Nullable List<WithdrawSkuModel> list) {
        selectedModel = null;
        if (ListUtils.isValidIndex(position, list)) {
            selectedModel = list.get(position);
            if (listener != null) {
                listener.onItemSelected(position, selectedModel);
            }
        }
        setNewData(list);
    }

    @Override
    protected void convert(GoodsViewHolder helper, WithdrawSkuModel item) {
        switch (helper.getItemViewType()) {
            case WITHDRAW_GOODS:
                bindItem(helper, item);
                break;
        }
    }

    public interface OnItemActionListener {
        void onItemSelected(int position, WithdrawSkuModel model);
        boolean onShowTips(String type, int position);
    }

    public class GoodsViewHolder extends BaseViewHolder {
        TextView titleText;
        TextView scriptText;
        TextView tipsText;
        TextView statusText;

        public GoodsViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.ayy);
            scriptText = view.findViewById(R.id.ayt);
            tipsText = view.findViewById(R.id.ayw);
            statusText = view.findViewById(R.id.ayu);
        }
    }


    public static final int WITHDRAW_GOODS = 3;

    @Override
    protected int getDefItemViewType(int position) {
        return WITHDRAW_GOODS;
    }

    private void updateItemState(WithdrawSkuModel model, GoodsViewHolder holder, boolean isSelect) {
        if (holder == null || holder.itemView == null) {
            return;
        }
        holder.itemView.setBackgroundResource(isSelect ? R.drawable.qw : R.drawable.qv);
        holder.scriptText.setBackground(ContextCompat.getDrawable(ContextUtil.getContext(), isSelect ? R.drawable.mk : R.drawable.mj));
        if (isSelect) {
            //快速提现0点处理
            if (!TextUtils.isEmpty(model.getExchangeTips()) && model.getExchangeTips().startsWith("0/")) {
                if (TextUtils.equals(model.getScriptText(), "快速提现")) {
                    holder.statusText.setText("明天0点重置");
                } else {
                    holder.statusText.setText("已提现");
                }
                holder.statusText.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.fa));
                holder.statusText.setBackgroundResource(R.drawable.ml);
            } else {
                Level level = ComponentManager.getInstance().getApi(ITaskApi.class).getLevel();
                // With no level available, the level gate is skipped and the ad rules decide.
                if (level != null && level.getVipLevel() < model.getNeedLevel()) { // 等级处理
                    holder.statusText.setText(String.format("%s级可提现", model.getNeedLevel()));
                    holder.statusText.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ha));
                    holder.statusText.setBackgroundResource(R.drawable.ml);
                } else {
                    if (WithdrawAdManager.getInstance().needWatchAd(model)) {//看广告提现的逻辑
                        // For example, kaCount 3 with 3 ads watched shows the withdrawable label,
                        // while 2 watched shows the task label; a kaCount of 1 or less always
                        // shows the task label.
                        if (model.getKaCount() > 1) { // 多次广告任务判断
                            if (WithdrawAdManager.getInstance().getWatchedAdCount(model.getSkuId()) >= model.getKaCount()) { // 达到次数
                                holder.statusText.setText("可提现");
                                holder.statusText.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.h0));
                                holder.statusText.setBackgroundResource(R.drawable.mm);
                            } else { //不可提现
                                holder.statusText.setText("完成任务可提现");
                                holder.statusText.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.gx));
                                holder.statusText.setBackgroundResource(R.drawable.mn);
                            }
                        } else {//完成任务提现的逻辑
                            holder.statusText.setText("完成任务可提现");
                            holder.statusText.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.gx));
                            holder.statusText.setBackgroundResource(R.drawable.mn);
                        }
                    } else {//无广告提现的逻辑
                        holder.statusText.setText("可提现");
                        holder.statusText.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.h0));
                        holder.statusText.setBackgroundResource(R.drawable.mm);
                    }
                }

            }
        }

        // Rows that are not selected hide the status label, whatever text it holds.
        holder.statusText.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    private void reportExposure(WithdrawSkuModel model) {
        if (model == null) {
            return;
        }
        // The cache under "withdraw_act", keyed by sku id, limits report 27 to the first bind of
        // each sku while the cache holds it.
        boolean isExist = CacheVideoListUtil.isCached(true, "withdraw_act", String.valueOf(model.getSkuId()));
        if (!isExist) {
            CacheVideoListUtil.cache(true, "withdraw_act", String.valueOf(model.getSkuId()));
            ReportUtil.report(ReportInfo.newInstance().setAction("27").setId(String.valueOf(model.getSkuId())));
        }
    }
}
