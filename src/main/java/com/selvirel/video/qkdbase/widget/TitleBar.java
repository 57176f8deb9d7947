/*
 * Builds a title bar in code: a FrameLayout holding a 48dp-wide left icon, a single-line title
 * centered on the whole bar, and a row of right-hand buttons. Setters style the title and the left
 * icon; addAction appends one button per Action, an icon or a text chosen by its fields, and
 * routes its clicks to performAction.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧图标按钮、居中标题、右侧按钮（{@link Action}）。
 */
public class TitleBar extends FrameLayout {

    private final ImageView mLeftView;
    private final TextView mTitleView;
    /**
     * Holds the right-hand buttons in the order addAction was called; nothing here removes them.
     */
    private final LinearLayout mActionsView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int side = dp(48);
        mLeftView = new ImageView(context);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        // Children are added as left icon, title, actions; where they overlap, a later child draws
        // on top.
        addView(mLeftView, new LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine();
        // Centered on the full width of the bar, not on the space between the left icon and the
        // buttons.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mActionsView = new LinearLayout(context);
        mActionsView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mActionsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 12dp at density 2.625 is 31.5, which becomes 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /** 标题字号（sp） */
    public void setTitleSize(float size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTextStyle(Typeface typeface, int style) {
        mTitleView.setTypeface(typeface, style);
    }

    public void setLeftImageResource(int resId) {
        mLeftView.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    /**
     * 在右侧加一个按钮：getDrawable() 不为 0 时显示图标，否则显示 getText()（颜色 getColor()）；点击调用 performAction。
     */
    public void addAction(final Action action) {
        View view;
        // A nonzero drawable wins, so an action with both an icon and a text shows only the icon,
        // with the text as its content description.
        if (action.getDrawable() != 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(action.getDrawable());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setContentDescription(action.getText());
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(action.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Color 0 keeps the TextView's default color, so fully transparent black cannot be
            // chosen here.
            if (action.getColor() != 0) {
                textView.setTextColor(action.getColor());
            }
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        // The clicked view is passed on to performAction.
        view.setOnClickListener(action::performAction);
        // Each button is as tall as the bar and as wide as its content plus 12dp on each side.
        mActionsView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** 标题栏右侧的按钮 */
    public interface Action {
        String getText();

        int getDrawable();

        int getColor();

        /**
         * TitleBar itself reads only getText, getDrawable and getColor; both base classes return
         * null for getId and getImagUrl.
         */
        String getId();

        String getImagUrl();

        void performAction(View view);
    }

    /** 图标按钮 */
    public abstract static class ImageAction implements Action {
        private final int mDrawable;

        /**
         * addAction checks this drawable id against 0, so passing 0 here falls back to the text
         * branch with a null text.
         */
        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public int getColor() {
            return 0;
        }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public String getImagUrl() {
            return null;
        }
    }

    /** 文字按钮 */
    public abstract static class TextAction implements Action {
        private final String mText;
        private final int mColor;

        /**
         * Color 0 means the default text color.
         */
        public TextAction(String text, int color) {
            mText = text;
            mColor = color;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public int getColor() {
            return mColor;
        }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public String getImagUrl() {
            return null;
        }
    }
}
