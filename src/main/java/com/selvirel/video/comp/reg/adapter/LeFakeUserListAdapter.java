/*
 * Binds RegOpenUserInfo rows to the R.layout.sj item with avatar, name, coins converted to money,
 * a randomly generated timestamp and a badge on the top earner. setNewData marks that row before
 * passing the list to the base adapter. convert reads the mark, the optional typeface and baseTime
 * on every bind.
 */
package com.selvirel.video.comp.reg.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.util.NumberUtil;
import com.selvirel.video.qkdbase.util.CoinTaskUtil;
import com.yx.hanhan.lqhb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class LeFakeUserListAdapter extends BaseQuickAdapter<RegOpenModel.RegOpenUserInfo, LeFakeUserListAdapter.FakeUserHolder> {

    private Typeface typeface;
    private Random random;
    /**
     * Zero means unset; the first bind replaces it with the current time.
     */
    private long baseTime;

    public LeFakeUserListAdapter(Typeface typeface) {
        super(R.layout.sj, new ArrayList<>());
        this.typeface = typeface;
        random = new Random();
    }

    @Override
    public void setNewData(@Nullable List<RegOpenModel.RegOpenUserInfo> data) {
        if (data != null) {
            int index = -1;
            int userGetCoin = 0;
            // The strict comparison means the first of tied maxima wins, and rows with zero or
            // negative coins are never marked. Coins [5, 9, 9] mark index 1; coins [0, 0] mark
            // none. Flags already set on other rows are left as they are.
            for (int i = 0; i < data.size(); i++) {
                int userGetCoinTemp = data.get(i).getUserGetCoin();
                if (userGetCoinTemp > userGetCoin) {
                    userGetCoin = userGetCoinTemp;
                    index = i;
                }
            }
            if (index >= 0) {
                data.get(index).setBest(true);
            }
        }
        super.setNewData(data);
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    @Override
    protected void convert(FakeUserHolder holder, RegOpenModel.RegOpenUserInfo regOpenUserInfo) {
        LoadImageUtil.loadImage(holder.avatarView, regOpenUserInfo.getAvatar(), 120);
        holder.nameView.setText(regOpenUserInfo.getUserName());
        String text = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(regOpenUserInfo.getUserGetCoin()), 2);
        // A value that formats to exactly "0" is shown as 0.01.
        if (TextUtils.equals("0", text)) {
            text = "0.01";
        }
        holder.coinView.setText(text);
        if (random == null) {
            random = new Random();
        }
        long now = System.currentTimeMillis();
        if (baseTime == 0) {
            baseTime = now;
        }
        // shown times fall within two minutes before now unless the base time is further ahead
        long range = baseTime - now < 1000 ? 2 * 60 * 1000 : baseTime - now;
        // The time is drawn anew on every bind, so a rebound row shows a different time. With
        // baseTime 30,000 ms ahead, range is 30,000 and the time falls in the last 30 seconds. A
        // baseTime behind now, or less than a second ahead, gives the two-minute range.
        long time = now - random.nextInt((int) range);
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        holder.timeView.setText(dateStr);
        holder.bestView.setVisibility(regOpenUserInfo.isBest() ? View.VISIBLE : View.GONE);
    }

    public class FakeUserHolder extends BaseViewHolder {

        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView coinView;
        public TextView bestView;

        public FakeUserHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.ad0);
            nameView = view.findViewById(R.id.azq);
            timeView = view.findViewById(R.id.b4j);
            coinView = view.findViewById(R.id.b2o);
            bestView = view.findViewById(R.id.b2r);
            // The holder is an inner class so it can read the adapter's typeface; a null typeface
            // keeps the layout's font.
            if (typeface != null) {
                coinView.setTypeface(typeface);
            }
        }
    }
}
