/*
 * Header for the withdrawal page that shows a coin count, a cash amount, task coins, a percentage
 * and a coupon count. initView wires the detail and percent areas to a host Listener, and sends
 * taps on the coupon count or shimmer area to the coupon center route. The coupon group is made
 * visible and its shimmer started only when AbTestManager enables coupons. The host fills the
 * texts through setData and may swap the coin count font with setTypeface.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.video.qkdbase.widget.shimmer.ShimmerFrameLayout;
import com.yx.hanhan.lqhb.R;

/**
 * 自定义view
 * 提现引导，头部页面
 */
public class WithdrawHeadVew extends FrameLayout {
    private TextView mTvCoinCountDetail;
    private TextView mTvCoinCount;
    private TextView mTvAmount;

    private TextView mTvTaskCoinCount;
    private TextView mTvCoinCountPercent;
    /**
     * Host callbacks; taps made before setListener is called do nothing.
     */
    private Listener listener;
    private ShimmerFrameLayout shimmerFrameLayout;
    private Group group_my_coupon;
    private AppCompatTextView tv_my_coupon_num;

    public WithdrawHeadVew(@NonNull Context context) {
        this(context, null);
    }

    public WithdrawHeadVew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawHeadVew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_withdraw_head, this, true);
        mTvCoinCountDetail = findViewById(R.id.ave);
        mTvCoinCount = findViewById(R.id.avd);
        mTvAmount = findViewById(R.id.atz);
        mTvTaskCoinCount = findViewById(R.id.b48);
        mTvCoinCountPercent = findViewById(R.id.avh);
        shimmerFrameLayout = findViewById(R.id.withdraw_shimmer);
        group_my_coupon = findViewById(R.id.p1);
        tv_my_coupon_num = findViewById(R.id.tv_my_coupon_num);

        mTvCoinCountDetail.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onCountDetailClick(view);
            }
        });
        findViewById(R.id.avi).setOnClickListener((view) -> {
            if (listener != null) {
                listener.onCountPercentClick(view);
            }
        });
        // Without the flag the group keeps the visibility set in the layout, and the shimmer is
        // not started.
        if(AbTestManager.getInstance().isCouponEnabled()){
            group_my_coupon.setVisibility(VISIBLE);
            shimmerFrameLayout.startShimmer();
        }
        // Both coupon views open the same route directly, without going through the listener.
        tv_my_coupon_num.setOnClickListener(view -> {
            Router.build("qkan://app/coupon_center").go(getContext());
        });
        shimmerFrameLayout.setOnClickListener(view -> {
            Router.build("qkan://app/coupon_center").go(getContext());
        });
    }

    /**
     * True hides the detail link with GONE, which also frees its layout space.
     */
    public void setCoinCountDetailView(boolean isHide) {
        mTvCoinCountDetail.setVisibility(isHide ? GONE : VISIBLE);
    }

    public void setData(String cointCount, String amount, String taskCoinCount, String percent,int couponNum) {
        mTvCoinCount.setText(cointCount);
        mTvAmount.setText(amount);
        mTvTaskCoinCount.setText(taskCoinCount);
        mTvCoinCountPercent.setText(percent);
        // The count is shown with an x prefix, so 3 becomes x3; the other texts are used as given.
        tv_my_coupon_num.setText("x" + couponNum);
    }

    /**
     * Applies only to the coin count text; the other texts keep their fonts.
     */
    public void setTypeface(Typeface typeface){
        mTvCoinCount.setTypeface(typeface);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCountDetailClick(View v);

        void onCountPercentClick(View v);
    }
}
