/*
 * Shows the result held in a RegOpenModel as a list whose header holds a type name, the amount
 * added, a total line and withdraw and close buttons, plus a banner ad and a sound played when the
 * view is built. initView inflates and wires the header, sets up the list and starts the sound and
 * the ad. initData then fills the header and the list from the fragment arguments. Header views
 * are found by hand and use this fragment as their click listener, while the title bar, list, ad
 * container and back button come from ButterKnife.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.framework.router.Router;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.listener.OnLoadAdListener;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.util.NumberUtil;
import com.selvirel.util.StringUtils;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.adapter.LeFakeUserListAdapter;
import com.selvirel.video.comp.reg.manager.LeRegChatDataManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.util.CoinTaskUtil;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.selvirel.video.qkdbase.widget.FrescoRecyclerView;
import com.selvirel.video.qkdbase.widget.dialog.CrashCatchLinearManager;
import com.yx.hanhan.lqhb.R;

import java.io.IOException;

import statistic.report.ReportUtil;

public class LeRegRedPacketReceivedSuccessFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.n7)
    FrameLayout mFlTitleBar;
    @BindView(R.id.nr)
    FrescoRecyclerView mFrlList;
    @BindView(R.id.mj)
    FrameLayout mAdContainer;

    /**
     * These header views are found with findViewById in initView rather than bound by ButterKnife,
     * so unbind does not clear them.
     */
    LeFakeUserListAdapter fakeUserAdapter;
    SimpleDraweeView sdvAvatar;
    TextView tvRegType, tvAddCoin, btnWithdraw, btnClose;
    TextView tvTotal;

    private RegOpenModel regOpenModel;

    @Override
    protected boolean isStatusBarImmersive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.es;
    }

    @Override
    protected void initView(View view) {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        // The title bar gets top padding and the list a top margin, each equal to the status bar
        // height.
        mFlTitleBar.setPadding(0, statusBarHeight, 0, 0);
        ConstraintLayout.LayoutParams mFrlListLP = (ConstraintLayout.LayoutParams) mFrlList.getLayoutParams();
        mFrlListLP.topMargin = statusBarHeight;
        mFrlList.setLayoutParams(mFrlListLP);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "DIN-Bold.otf");

        fakeUserAdapter = new LeFakeUserListAdapter(typeface);
        fakeUserAdapter.disableLoadMoreIfNotFullPage(mFrlList);

        // 获取头部视图并绑定需要填充数据的view
        View headerView = LayoutInflater.from(activityRef.get()).inflate(R.layout.sm, null);
        // Inflating with a null parent means the layout params of the header's root element in the
        // XML are not applied.
        sdvAvatar = headerView.findViewById(R.id.ad0);
        tvRegType = headerView.findViewById(R.id.azq);
        tvAddCoin = headerView.findViewById(R.id.b2o);
        btnWithdraw = headerView.findViewById(R.id.b2u);
        btnClose = headerView.findViewById(R.id.b2s);
        tvTotal = headerView.findViewById(R.id.az7);

        fakeUserAdapter.addHeaderView(headerView);
        mFrlList.setAdapter(fakeUserAdapter);
        mFrlList.setLayoutManager(new CrashCatchLinearManager(activityRef.get()));

        // Only these two header buttons use onClick; the back button goes through ButterKnife to
        // onBackClick.
        btnWithdraw.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        // 播放音效
        playRegSound();
        // 加载广告
        loadBannerAd();

        tvAddCoin.setTypeface(typeface);
        tvTotal.setTypeface(typeface);

        ReportUtil.newReport(2114).put("type", "10").put("action", "0").report();
    }

    /**
     * 播放音效
     */
    private void playRegSound() {
        // prepare runs synchronously on the calling thread before start.
        MediaPlayer player = new MediaPlayer();
        // The player is released when the sound ends; an error without its own listener ends
        // there too.
        player.setOnCompletionListener(MediaPlayer::release);
        AssetManager am = this.getResources().getAssets();
        // Closing the descriptor when the try block ends is allowed, because setDataSource has
        // already returned.
        try (AssetFileDescriptor assetFileDescriptor = am.openFd("reg_sound.mp3")) {
            player.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed open or setup produces no completion callback, so the player is released
            // here.
            player.release();
        }
    }

    @OnClick(R.id.se)
    public void onBackClick(View view) {
        activityRef.get().finish();
    }

    private void loadBannerAd() {
        // The container is shown only after a successful load and hidden on failure; the null
        // checks cover callbacks that arrive after unbind.
        ComponentManager.getInstance().getApi(IAdQkdApi.class).loadAd(mAdContainer, AdPlot.REG_SUCCESS_BANNER, 1, new OnLoadAdListener() {
            @Override
            public void onAdFailed() {
                super.onAdFailed();
                if (mAdContainer != null) {
                    mAdContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoadSuccess() {
                super.onAdLoadSuccess();
                if (mAdContainer != null) {
                    mAdContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b2u:
                // Withdraw routes to the main page with type reg_withdraw and then finishes, while
                // close only finishes.
                Router.build("qkan://app/main").with("type", "reg_withdraw").go(getActivity());
                finishActivity();
                break;

            case R.id.b2s:
                finishActivity();
                break;
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments the header and the list keep their layout defaults.
        if (bundle == null) {
            return;
        }

        regOpenModel = (RegOpenModel) bundle.getSerializable("extra_args");
        // A missing type name falls back to a fixed default; a missing time reads as 0 and is
        // still passed to setBaseTime.
        String regType = bundle.getString("extra_reg_type_name", "手气红包");
        long regOpenTime = bundle.getLong("extra_reg_time");
        fakeUserAdapter.setBaseTime(regOpenTime);
        tvRegType.setText(regType);

        if (regOpenModel != null) {
            int addCoin = regOpenModel.getAddCoin();
            tvAddCoin.setText(NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(addCoin), 2));

            // The total line is set only when both the count and the total coin are positive, and
            // otherwise keeps its layout text; both amounts go through coinToMoney and
            // formatDecimal with 2.
            if (regOpenModel.getTotalNum() > 0 && regOpenModel.getTotalCoin() > 0) {
                String totalCoin = NumberUtil.formatDecimal(CoinTaskUtil.coinToMoney(regOpenModel.getTotalCoin()), 2);
                tvTotal.setText(StringUtils.getString(R.string.gj, regOpenModel.getTotalNum(), totalCoin));
            }

            fakeUserAdapter.setNewData(regOpenModel.getList());

            // The same list shown in the adapter is handed to the name cache of
            // LeRegChatDataManager.
            LeRegChatDataManager.getInstance().cacheUserNames(regOpenModel.getList());
        }
    }
}
