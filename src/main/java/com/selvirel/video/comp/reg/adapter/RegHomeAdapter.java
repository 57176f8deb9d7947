/*
 * Binds a list of RegHomeModel rows to a RecyclerView. Position 0 is a header showing the
 * popularity value, and every later position is a group row. setData replaces the list and redraws
 * it, and onBindViewHolder picks bindHeader or bindItem by position. Clicks on the header and on
 * rows go to the one OnRegHomeItemListener; the header passes the rank string that buildRenqiText
 * last stored in rankValue. The timer view of the last bound self row is kept so that setTimerTime
 * can update it from outside.
 */
package com.selvirel.video.comp.reg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.model.RegEnvConfig;
import com.selvirel.sdk.reg.model.RegHomeModel;
import com.selvirel.util.ListUtils;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.widgets.JumpNumberTextView;
import com.selvirel.video.comp.reg.widgets.RegHomeTimer;
import com.yx.hanhan.lqhb.R;

import java.util.List;

public class RegHomeAdapter extends RecyclerView.Adapter<RegHomeAdapter.Holder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Popularity score at or above which the header congratulates the user and the rank becomes
     * "100".
     */
    private static final int RENQI_KING_THRESHOLD = 2000;

    private List<RegHomeModel> data;
    private int grayColor = -1;
    private RegHomeTimer timer;
    /**
     * Rank string written by buildRenqiText on each logged-in header bind and read by the header
     * click. A logged-out bind leaves the earlier value, which is null until the first logged-in
     * bind.
     */
    private String rankValue;

    private OnRegHomeItemListener itemListener;

    public RegHomeAdapter(Context context) {
        grayColor = Color.parseColor("#B1B2B3");
    }

    /**
     * The list is kept by reference, so later changes to it show only after another notify call.
     */
    public void setData(List<RegHomeModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only position 0 gets the header layout, as getItemViewType decides.
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i9, parent, false));
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oz, parent, false));
    }

    private void bindHeader(Holder holder, RegHomeModel item) {
        // The instanceof check guards the cast; onCreateViewHolder always returns a HeaderHolder
        // for position 0.
        if(holder instanceof RegHomeAdapter.HeaderHolder){
            HeaderHolder headerHolder = (HeaderHolder) holder;
            boolean isLogin = ComponentManager.getInstance().getApi(IAccountApi.class).isLogin();
            // Both branches set the visibility of both views, because a recycled holder may still
            // show the other state.
            if(isLogin){
                headerHolder.maskedView.setVisibility(View.GONE);
                headerHolder.renqiNumberView.setVisibility(View.VISIBLE);
                headerHolder.renqiNumberView.setNumber(item.getRenqi());
            }else {
                headerHolder.renqiNumberView.setVisibility(View.GONE);
                headerHolder.maskedView.setVisibility(View.VISIBLE);
                headerHolder.maskedView.setText("***");
            }
            // buildRenqiText also updates rankValue, which the click listener below reads.
            headerHolder.hintView.setText(buildRenqiText(item.getRenqi(), isLogin));
            holder.itemView.setOnClickListener(v -> {
                if(null != itemListener){
                    itemListener.onValueClick(rankValue);
                }
            });
        }
    }

    private void bindItem(Holder holder, final RegHomeModel item){
        setRedPacketText(holder.contentView);
        // A self row's title is the account nickname plus the configured suffix, or "家族群" when the
        // nickname is empty. The title is written back into the item so the click listener
        // receives the title that is shown.
        if(item.isSelf()){
            String title;
            String selfNickName = ComponentManager.getInstance().getApi(IAccountApi.class).getUserModel().getNickname();
            RegEnvConfig regEnvConfig = AbTestManager.getInstance().getRegEnvConfig();
            // An empty RegEnvConfig is used when none is configured, so getSelf_group_suffix can
            // still be called.
            if (regEnvConfig == null) {
                regEnvConfig = new RegEnvConfig();
            }
            String selfSuffix = regEnvConfig.getSelf_group_suffix();
            if(TextUtils.isEmpty(selfNickName)){
                title = "家族群";
            }else {
                title = selfNickName+selfSuffix;
            }
            holder.titleView.setText(title);
            item.setTitle(title);
            LoadImageUtil.loadImage(holder.iconView, ComponentManager.getInstance().getApi(IAccountApi.class).getUserModel().getAvatar());
            holder.timerView.setVisibility(View.VISIBLE);
            // Keeps this row's timer for setTimerTime; with several self rows, only the last one
            // bound is kept.
            timer = holder.timerView;
        }else {
            // The timer is hidden here because a recycled holder may still show it from an earlier
            // self row.
            holder.timerView.setVisibility(View.GONE);
            holder.titleView.setText(item.getTitle());
            LoadImageUtil.loadImage(holder.iconView, item.getIcon());
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(item);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Positions that ListUtils rejects and null items are left unbound.
        if (!ListUtils.isValidIndex(position, data))
            return;
        RegHomeModel item = data.get(position);
        if (null == item) {
            return;
        }
        if(getItemViewType(position) == TYPE_HEADER){
            bindHeader(holder, item);
        } else {
            bindItem(holder, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    /**
     * When the user is not logged in, it returns a login prompt. Otherwise the score picks a band
     * and a random rank inside it. Math.floor returns a double, so the rank reads like "97.0". For
     * example, a score of 50 gives 95 plus the floor of a value below 5, say 97.0, and differ is
     * 2000 - 50 = 1950, producing "你的人气值低于97.0%的用户，比人气王低1950".
     */
    private String buildRenqiText(int score, boolean isLogin){
        if(!isLogin){
            return "登录后可查看当前人气值>";
        }
        String text;
        if(score >= RENQI_KING_THRESHOLD){
            rankValue = "100";
            text = "恭喜你成为人气王！";
        }else {
            String result = "";
            //差人气王多少
            int differ = RENQI_KING_THRESHOLD - score;
            // Rank ranges by band: up to 100 gives 95 to 99, up to 500 gives 90 to 94, up to 1000
            // gives 50 to 88, up to 1500 gives 11 to 51, and below 2000 gives 1 to 10.
            if(score <= 100){
                double d = Math.random()*5;
                result = String.valueOf(95 + Math.floor(d));
            }else if(score > 100 && score <= 500){
                double d = Math.random()*5;
                result = String.valueOf(90 + Math.floor(d));
            }else if(score > 500 && score <= 1000){
                double d = Math.random()*39;
                result = String.valueOf(50 + Math.floor(d));
            }else if(score > 1000 && score <= 1500){
                double d = Math.random()*41;
                result = String.valueOf(11 + Math.floor(d));
            }else if(score > 1500 && score < RENQI_KING_THRESHOLD){
                double d = Math.random()*10;
                result = String.valueOf(1 + Math.floor(d));
            }else {
                result = String.valueOf(100.0);
            }
            rankValue = result;
            text = "你的人气值低于"+result+"%的用户，比人气王低"+(differ);
        }
        return text;
    }

    /**
     * Colors "红包福利:" gray within the fixed line. It starts at index 6, right after the six
     * characters of "[有人@你]", and is 5 characters long, so the span covers 6 to 11.
     * SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncolored.
     */
    private void setRedPacketText(TextView tv){
        String totalString = "[有人@你]红包福利: [红包]";
        String remark = "红包福利:";
        int start = totalString.indexOf(remark);
        int end = start + remark.length();
        if (start < 0) {
            tv.setText(totalString);
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(totalString);
        ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
        style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }

    /**
     * Has no effect until a self row has been bound.
     */
    public void setTimerTime(long time){
        if(null != timer){
            timer.setTime(time);
        }
    }

    /**
     * Looks up the shared row views once per holder; HeaderHolder runs these same lookups on the
     * header layout through super.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private SimpleDraweeView iconView;
        private TextView subTitleView;
        private TextView titleView;
        private TextView contentView;
        private View dividerView;
        private RegHomeTimer timerView;

        public Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.r3);
            subTitleView = itemView.findViewById(R.id.b1s);
            titleView = itemView.findViewById(R.id.b1t);
            contentView = itemView.findViewById(R.id.b1r);
            dividerView = itemView.findViewById(R.id.b9l);
            timerView = itemView.findViewById(R.id.a1e);
        }
    }

    /**
     * Extends Holder so that header and rows share one adapter holder type; it adds the popularity
     * views.
     */
    public static class HeaderHolder extends Holder {

        private JumpNumberTextView renqiNumberView;
        private TextView maskedView;
        private TextView hintView;

        public HeaderHolder(View itemView) {
            super(itemView);
            renqiNumberView = itemView.findViewById(R.id.b1q);
            maskedView = itemView.findViewById(R.id.b1p);
            hintView = itemView.findViewById(R.id.b1o);
        }
    }

    public void setItemListener(OnRegHomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * onValueClick receives rankValue as a string such as "100" or "97.0", or null if no logged-in
     * header has been bound.
     */
    public interface OnRegHomeItemListener {

        void onItemClick(RegHomeModel item);

        void onValueClick(String score);
    }
}
