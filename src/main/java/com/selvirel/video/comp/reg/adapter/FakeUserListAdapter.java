/*
 * Binds a list of RegOpenUserInfo rows to the R.layout.se item, showing each user's avatar, name
 * and coin count.
 */
package com.selvirel.video.comp.reg.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.util.LoadImageUtil;
import com.yx.hanhan.lqhb.R;

import java.util.ArrayList;
import java.util.List;

public class FakeUserListAdapter extends BaseQuickAdapter<RegOpenModel.RegOpenUserInfo, FakeUserListAdapter.FakeUserHolder> {

    public FakeUserListAdapter() {
        // Starts with an empty mutable list; rows arrive later through setNewData, which here only
        // delegates to the base adapter.
        super(R.layout.se, new ArrayList<>());
    }

    @Override
    protected void convert(FakeUserHolder holder, RegOpenModel.RegOpenUserInfo regOpenUserInfo) {
        LoadImageUtil.loadImage(holder.avatarView, regOpenUserInfo.getAvatar(), 120);
        holder.nameView.setText(regOpenUserInfo.getUserName());
        // The coin count is shown as the raw integer, unlike LeFakeUserListAdapter, which converts
        // it to money.
        holder.coinView.setText(String.valueOf(regOpenUserInfo.getUserGetCoin()));
    }

    @Override
    public void setNewData(@Nullable List<RegOpenModel.RegOpenUserInfo> data) {
        super.setNewData(data);
    }

    public class FakeUserHolder extends BaseViewHolder {

        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView coinView;

        /**
         * View lookups run once per holder, so convert only sets values.
         */
        public FakeUserHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.ad0);
            nameView = view.findViewById(R.id.azq);
            coinView = view.findViewById(R.id.b2o);
        }
    }
}
