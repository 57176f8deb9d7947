/*
 * Shows a non-cancelable envelope-opening dialog whose content width, background height and
 * open-button position are all derived from the screen width. Callers fill in the banner, title
 * and description, set a source string and a listener, and call setType to choose between a
 * looping pulse on the open button and hiding that button. Tapping open reports an event when the
 * app type is REG, passes the source to the listener, then spins the button and dismisses when the
 * spin ends. Tapping close dismisses and reports with a different from value.
 */
package com.selvirel.video.comp.reg.views.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvirel.product.AppType;
import com.selvirel.sdk.AppKeyConstants;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.video.qkdbase.widget.dialog.base.BaseDialog;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogConstraintImp;
import com.selvirel.video.qkdbase.widget.dialog.base.QKPageConfig;
import com.yx.hanhan.lqhb.R;

import statistic.report.ReportUtil;

public class RegEnvOpenDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Values for setType: TYPE_SHAKE shows the open button and pulses it, and TYPE_HIDE_CLOSE
     * hides the open button; any other value is only stored.
     */
    public static final int TYPE_SHAKE = 1001;
    public static final int TYPE_HIDE_CLOSE = 1002;
    /**
     * Source strings for setFrom; the dialog only forwards the stored value to the listener.
     */
    public static final String SOURCE_CHAT_LIST = "chat_list";
    public static final String SOURCE_FLOAT_TIP = "float_tip";

    private SimpleDraweeView bannerImage;
    private TextView titleText;
    private TextView descText;
    private ImageView openButton;
    private ImageView closeButton;
    private String from;
    private ImageView bgImage;
    private RelativeLayout contentLayout;
    /**
     * Holds the pulse so that startRotateAnimation and dismiss can cancel it.
     */
    private AnimatorSet animatorSet;
    private OnRegOpenListener openListener;
    private int type = TYPE_SHAKE;
    private RelativeLayout bodyLayout;

    public RegEnvOpenDialog(@NonNull Context context) {
        super(context, R.style.ds);
        setContentView(R.layout.cc);
        contentLayout = findViewById(R.id.aax);
        bodyLayout = findViewById(R.id.abe);
        bgImage = findViewById(R.id.aaw);
        bannerImage = findViewById(R.id.tx);
        titleText = findViewById(R.id.azq);
        descText = findViewById(R.id.b4w);

        openButton = findViewById(R.id.ui);
        closeButton = findViewById(R.id.sv);
        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // The 106 dp is converted to pixels, so the side margin keeps the same physical size on
        // every density.
        layoutParams.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(106.0F);
        contentLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        bgParams.width = layoutParams.width;
        // Keeps the background at a 269:445 width-to-height ratio. Example: a width of 762 px
        // gives 762*445/269 = 1260 px after integer division.
        bgParams.height = bgParams.width * 445 / 269;
        bgImage.setLayoutParams(bgParams);
        RelativeLayout.LayoutParams openParams = (RelativeLayout.LayoutParams) openButton.getLayoutParams();
        // Puts the open button 305/445 of the way down the background; with a 1260 px background,
        // the top margin is 1260*305/445 = 863 px.
        openParams.topMargin = bgParams.height * 305 / 445;
        openButton.setLayoutParams(openParams);
    }

    public void setBannerUrl(String bannerUrl) {
        // A null or empty URL hides the banner instead of loading an image.
        if (TextUtils.isEmpty(bannerUrl)) {
            bannerImage.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            LoadImageUtil.loadImage(bannerImage, bannerUrl);
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setDescText(String desc) {
        descText.setText(desc);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The pulse repeats forever, so it has to be cancelled when the dialog goes away.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Report 2114 is sent only for the REG app type, with from "2" for close and "1" for open.
        if (id == R.id.sv) {
            dismiss();
            if (AppKeyConstants.appType == AppType.REG) {
                ReportUtil.newReport(2114)
                        .put("type", "8").put("action", "1").put("from", "2").report();
            }
        } else if (id == R.id.ui) {
            if (AppKeyConstants.appType == AppType.REG) {
                ReportUtil.newReport(2114)
                        .put("type", "8").put("action", "1").put("from", "1").report();
            }
            // The listener is told at tap time, before the spin finishes, and only if one was set.
            if (openListener != null) {
                openListener.onOpenClick(from);
            }
            startRotateAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismiss();
                }
            });
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setType(int type) {
        this.type = type;
        switch (type) {
            case TYPE_SHAKE:
                openButton.setVisibility(View.VISIBLE);
                startShakeAnimation();
                break;
            case TYPE_HIDE_CLOSE:
                openButton.setVisibility(View.GONE);
                break;
        }
    }

    public void setBannerResource(int resource) {
        // Unlike setBannerUrl, this always makes the banner visible.
        bannerImage.setVisibility(View.VISIBLE);
        bannerImage.setImageResource(resource);
    }

    public void setOpenListener(OnRegOpenListener openListener) {
        this.openListener = openListener;
    }

    private void startShakeAnimation() {
        // There are nine keyframes per 1200 ms cycle: the button swells to 1.1, settles, bumps
        // once more, and then holds at 1 for the last three steps before the cycle repeats.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(openButton, "scaleX",
                1f, 1.05f, 1.1f, 1.05f, 1f, 1.05f, 1f, 1f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(openButton, "scaleY",
                1f, 1.05f, 1.1f, 1.05f, 1f, 1.05f, 1f, 1f, 1f);
        // Infinite repeat is set on each animator, because the set only starts the two animators
        // together.
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(1200);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
    }

    private void startRotateAnimation(AnimatorListenerAdapter listener) {
        // Stops the pulse first so the button is not scaling while it spins.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(openButton, "rotationY", 0f, 360f);
        // A repeat count of 1 plays the 600 ms spin twice, so dismiss runs about 1200 ms after the
        // tap.
        animator.setRepeatCount(1);
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(listener);
        animator.start();
    }


    @Override
    public DialogConstraintImp buildReal(Context context) {
        return null;
    }

    @Override
    public boolean checkCanShow(QKPageConfig.TargetView page) {
        return true;
    }

    @Override
    public int getPriority() {
        return 1048577;
    }

    /**
     * Receives the value stored by setFrom, which is null if setFrom was never called.
     */
    public interface OnRegOpenListener {
        void onOpenClick(String from);
    }
}
