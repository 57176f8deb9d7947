/*
 * Rotates a small ad slot through the menus of a WithdrawPayIndexModel and opens the shown menu's
 * target on click. setData either draws one frame from the model's interactive URL or starts a
 * 24-hour CountDownTimer that calls startAdAnimation every 5 seconds with the next menu. Each menu
 * is drawn as a looping Lottie animation when its icon ends in json, and as a static image
 * otherwise. The shared index field links the two paths: the timer advances it and onClick reads
 * it to pick which menu's jump URL to route. The timer is cancelled on detach, and only a new
 * setData call starts it again.
 */
package com.selvirel.video.comp.withdraw.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.util.AppUtils;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.router.RouterUtil;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.user.model.AdMenu;
import com.selvirel.sdk.user.model.WithdrawPayIndexModel;
import com.selvirel.sdk.util.ColdStartCacheManager;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.video.qkdbase.common.lifecycle.AppLifeBroker;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.DLog;
import com.selvirel.util.ListUtils;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.yx.hanhan.lqhb.R;

import statistic.report.ReportUtil;

/**
 * 轮播广告控件
 */
public class CustomCarouselView extends FrameLayout implements View.OnClickListener {

    private LottieAnimationView mViewAdLoadingView;
    private SimpleDraweeView mViewAdLoadingViewImg;
    /**
     * Receives login requests from onClick when the user is not logged in or is a guest.
     */
    private Listener mListener;
    /**
     * Source tag passed into the click report; it stays "0" until setData supplies one.
     */
    private String mFrom = "0";
    /**
     * Set only through startCountDown, so it stays null when setData got a null menu list.
     */
    private WithdrawPayIndexModel payIndexModel;
    private CountDownTimer mCountDownTimer;
    /**
     * Position in the menu list of the menu last drawn by the timer; it is kept across setData
     * calls and wraps to 0 at the end of the list.
     */
    private int index;
    /**
     * Icon url of the menu animation now loaded.
     */
    private String animationUrl;

    public CustomCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CustomCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }


    /**
     * Nulls the field after cancelling so that startCountDown always builds a new timer bound to
     * the newest model.
     */
    private void cancelCountDown(){
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    private void initView(Context context) {
        // Inflates into this view itself; the two views found are alternatives, a Lottie view for
        // animated icons and a drawee for static ones, and both send clicks to onClick.
        LayoutInflater.from(context).inflate(R.layout.s8, this, true);

        mViewAdLoadingView = findViewById(R.id.b8n);
        mViewAdLoadingViewImg = findViewById(R.id.b8o);
        mViewAdLoadingView.setOnClickListener(this);
        mViewAdLoadingViewImg.setOnClickListener(this);

    }

    /**
     * Draws one menu in whichever of the two views suits its icon and hides the other. With a null
     * menu it falls back to the web URL: a non-empty one shows the configured bottom-ad animation,
     * and an empty one hides the Lottie view; the image view's visibility is left as it was. Any
     * exception is printed and the slot keeps its previous state.
     */
    private void startAdAnimation(String webUrl, AdMenu menu) {
        if (mViewAdLoadingView == null||mViewAdLoadingViewImg==null) {
            return;
        }
        try {
            if (menu!=null){
                String icon = menu.getIcon();
                if (!TextUtils.isEmpty(icon)&&icon.endsWith("json")) {//动画
                    // Skips reloading while this menu's animation runs, so it is not restarted
                    // from the beginning on every tick; another menu's animation is loaded.
                    if (!mViewAdLoadingView.isAnimating() || !icon.equals(animationUrl)) {
                        animationUrl = icon;
                        mViewAdLoadingView.setAnimationFromUrl(icon);
                        mViewAdLoadingView.setRepeatCount(ValueAnimator.INFINITE);
                        mViewAdLoadingView.setRepeatMode(ValueAnimator.RESTART);
                        mViewAdLoadingView.playAnimation();
                    }
                    mViewAdLoadingView.setVisibility(VISIBLE);
                    mViewAdLoadingViewImg.setVisibility(GONE);

                }else {//静态图片
                    // Stops the animation before hiding it so a looping animation does not keep
                    // running while hidden.
                    mViewAdLoadingView.cancelAnimation();
                    mViewAdLoadingView.setVisibility(GONE);
                    mViewAdLoadingViewImg.setVisibility(VISIBLE);
                    LoadImageUtil.loadImage(mViewAdLoadingViewImg, icon, R.color.p3, null,  ScalingUtils.ScaleType.CENTER_CROP, 0);
                }
            }else{
                if (!TextUtils.isEmpty(webUrl)) {

                    // A running animation is left alone so that repeated calls do not restart it.
                    if (!mViewAdLoadingView.isAnimating()) {
                        mViewAdLoadingView.setAnimationFromUrl(ColdStartCacheManager.getInstance().getConfig().getIconWithdrawBottomAd());
                        mViewAdLoadingView.setRepeatCount(ValueAnimator.INFINITE);
                        mViewAdLoadingView.setRepeatMode(ValueAnimator.RESTART);
                        mViewAdLoadingView.playAnimation();
                    }
                    mViewAdLoadingView.setVisibility(VISIBLE);
                } else {
                    mViewAdLoadingView.cancelAnimation();
                    mViewAdLoadingView.setVisibility(GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the model for onClick, then replaces any running timer. The 86,400,000 ms span is 24
     * hours; with a 5,000 ms interval that gives up to 17,280 ticks before onFinish, which does
     * nothing, so rotation stops after a day.
     */
    private void startCountDown(WithdrawPayIndexModel payIndexModel) {
        this.payIndexModel = payIndexModel;
        cancelCountDown();
        if (null == mCountDownTimer) {
            mCountDownTimer = new CountDownTimer(86400000, 5000) {
                @Override
                public void onTick(long l) {
                    DLog.d("carouse_tag", l + "");
                    // Advances first, then wraps: with 3 menus and index 0 the ticks show menus 1,
                    // 2, 0, 1 and so on. With an empty list index becomes 0 and the bounds check
                    // below skips drawing.
                    index++;
                    if (index >= payIndexModel.getAdMenus().size()) {
                        index = 0;
                    }
                    if (index < payIndexModel.getAdMenus().size()) {
                        startAdAnimation(payIndexModel.getInteractiveAdUrl(), payIndexModel.getAdMenus().get(index));
                    }
                }

                @Override
                public void onFinish() {
                }
            };
        }
        mCountDownTimer.start();
    }


    @Override
    public void onClick(View v) {
        // Ignores a second click on the same view id within 400 ms.
        if (ClickUtil.isFastDoubleClick(v.getId(), 400)) {
            return;
        }
        // Logged-out users and guest users are both sent to the listener's login instead of
        // opening any page.
        boolean isLogin = ComponentManager.getInstance().getApi(IAccountApi.class).isLogin();
        if (isLogin) {
            
            if(ComponentManager.getInstance().getApi(IAccountApi.class).isGuest()){
                if(mListener != null ){
                    mListener.login();
                }
                return;
            }

            if (payIndexModel==null){
                return;
            }
            // The current menu's own jump URL is routed natively first. The interactive URL opens
            // in a web page only when that menu has none, or when the menu list is empty.
            if (ListUtils.isValidIndex(index, payIndexModel.getAdMenus()) && payIndexModel.getAdMenus().get(index)!=null && !TextUtils.isEmpty(payIndexModel.getAdMenus().get(index).getJumpUrl())) {//打开native
                ReportUtil.reportAdClick(ReportInfo.newInstance().setAction("22").setUrl(payIndexModel.getAdMenus().get(index).getJumpUrl()).setFrom(mFrom));
                RouterUtil.openSpecifiedPage(AppLifeBroker.getInstance().getTopActivity(), Uri.parse(payIndexModel.getAdMenus().get(index).getJumpUrl()));
            } else if (!TextUtils.isEmpty(payIndexModel.getInteractiveAdUrl())) {//打开webview
                ApiRequest.WebViewOptions webViewOptions = new ApiRequest.WebViewOptions();
                webViewOptions.translucentStatusBarEnable = false;
                // Appends the device code as a dc parameter joined with an ampersand; the page
                // opens with web engine 1 and without a translucent status bar.
                webViewOptions.url = String.format("%s&dc=%s", payIndexModel.getInteractiveAdUrl(), DeviceUtil.getDeviceCode(ContextUtil.getContext()));
                webViewOptions.engine = 1;
                AppUtils.openWebPage(getContext(), webViewOptions);
            }

        } else {
            if (mListener != null) {
                mListener.login();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DLog.d("carouse_tag","onDetachedFromWindow");
        // Stops the rotation when the view leaves the window; reattaching does not restart it.
        cancelCountDown();
    }

    /**
     * payIndexModel must not be null. With a null menu list, one frame is shown and the model is
     * not stored, so clicks return early. An empty list is stored; clicks then open only the
     * interactive URL.
     */
    public void setData(WithdrawPayIndexModel payIndexModel,String from,Listener listener) {
        this.mListener = listener;
        this.mFrom = from;
        if (payIndexModel.getAdMenus()==null){
            startAdAnimation(payIndexModel.getInteractiveAdUrl(),null);
        }else {
            startCountDown(payIndexModel);
        }
    }


    /**
     * Callback the host implements to start a login flow when a click needs one.
     */
    public interface Listener {
        void login();
    }
}
