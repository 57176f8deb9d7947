/*
 * Shows a withdrawal amount in a bold DIN font, a coin detail link and a text switcher that cycles
 * announcement lines every 2 seconds. setSwitcherData fills the list from WithdrawViewManager and
 * shows a starting line. startFlipping then posts a runnable on the view's handler, which shows
 * the next line and re-posts itself through startFlipping. The isFlipping flag and the handler
 * callbacks together control the loop: stopFlipping and onDestroy remove pending callbacks, and a
 * runnable that still runs while the flag is false returns without re-posting.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.selvirel.util.ContextUtil;
import com.selvirel.util.ListUtils;
import com.selvirel.video.comp.withdraw.manager.WithdrawViewManager;
import com.yx.hanhan.lqhb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 自定义view
 * 注册引导，头部页面， 跑马灯
 */
public class RegWithdrawHeadVew extends FrameLayout {
    private TextView mTvCoinCountDetail;
    private TextView mTvAmount;
    private Listener listener;
    /**
     * Index of the line on screen; the runnable advances it modulo the list size, so with 4 lines,
     * 3 becomes 0.
     */
    private int mCurrenrIndex = 0;
    TextSwitcher mTextSwitcher;
    private Handler mHandler = new Handler();
    private boolean isFlipping = false;
    private List<String> mWarningTextList = new ArrayList<>();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFlipping) {
                return;
            }
            mCurrenrIndex = (mCurrenrIndex + 1) % mWarningTextList.size();
            if (mTextSwitcher != null && ListUtils.isValidIndex(mCurrenrIndex, mWarningTextList)&& !TextUtils.isEmpty(mWarningTextList.get(mCurrenrIndex % mWarningTextList.size()))) {
                mTextSwitcher.setText(mWarningTextList.get(mCurrenrIndex % mWarningTextList.size()));
            }

            startFlipping();
        }
    };

    public RegWithdrawHeadVew(@NonNull Context context) {
        this(context, null);
    }

    public RegWithdrawHeadVew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegWithdrawHeadVew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.t3, this, true);
        mTextSwitcher = findViewById(R.id.ai_);
        mTvCoinCountDetail = findViewById(R.id.ave);
        mTvAmount = findViewById(R.id.atz);
        // The font is loaded from the app assets on each construction and applied only to the
        // amount text.
        Typeface typeFace = Typeface.createFromAsset(ContextUtil.getContext().getAssets(), "DIN-Bold.otf");
        mTvAmount.setTypeface(typeFace);
        mTvCoinCountDetail.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onCountDetailClick(view);
            }
        });
        setTextSwitcher();


    }

    private void setTextSwitcher(){
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(ContextUtil.getContext(), R.anim.at));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(ContextUtil.getContext(), R.anim.au));
        // Each of the switcher's child views comes from WithdrawViewManager, and the in and out
        // animations run on every setText.
        mTextSwitcher.setFactory(() -> WithdrawViewManager.getInstance().createRuleTextView(true,getContext()));
    }

    /**
     * Removes every pending callback, which halts the loop, but leaves isFlipping as it was, so a
     * later startFlipping resumes it.
     */
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setCoinCountDetailView(boolean isHide) {
        mTvCoinCountDetail.setVisibility(isHide ? GONE : VISIBLE);
    }

    public void setData(String amount) {
        mTvAmount.setText(amount);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSwitcherData() {

        // Appends to the existing list, so calling this again adds the names a second time.
        mWarningTextList.addAll(WithdrawViewManager.getInstance().buildSuccessNames("公告："));
        try {
            if (mWarningTextList.size()==1){
                mTextSwitcher.setText(mWarningTextList.get(0));
                mCurrenrIndex=0;
            }
            if (mWarningTextList.size() > 1) {

                Random rand = new Random();
                // nextInt(size - 1) returns 0 to size - 2, so with 5 lines the first line shown is
                // one of the first 4.
                int index = rand.nextInt(mWarningTextList.size()-1);
                if (!ListUtils.isValidIndex(index, mWarningTextList)) {
                    index = 0;
                }
                mTextSwitcher.setText(mWarningTextList.get(index));
                mCurrenrIndex = index;
                mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(ContextUtil.getContext(), R.anim.at));
                mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(ContextUtil.getContext(), R.anim.au));
                startFlipping();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void startFlipping() {
        if (mWarningTextList.size() > 1) {
            // Removing before posting keeps only one runnable queued however often this is called;
            // with one line or none, the loop never starts.
            mHandler.removeCallbacks(runnable);
            isFlipping = true;
            mHandler.postDelayed(runnable, 2000);
        }
    }

    public void stopFlipping() {
        if (mWarningTextList.size() > 1) {
            // The flag is cleared so that a runnable already running when this is called does not
            // re-post itself.
            isFlipping = false;
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public interface Listener {
        void onCountDetailClick(View v);
    }
}
