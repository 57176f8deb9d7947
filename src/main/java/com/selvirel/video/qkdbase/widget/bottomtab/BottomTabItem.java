/*
 * Builds the view of one bottom tab from a CustomBottomTab: a vertical column with a 32x28dp box
 * holding a centered 24dp icon and an 8dp red dot at its top-end, then a text. setSelected swaps
 * the text between the selected and unselected strings, and the red dot stays hidden until it is
 * shown through getPopView, as BottomTabManager.setRedDotVisibility does.
 */
package com.selvirel.video.qkdbase.widget.bottomtab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部栏中一个 tab 的视图：图标、右上角红点（popView）和文字。选中时视图处于 selected 状态，
 * 文字换成 selectedText。
 */
public class BottomTabItem {

    private final CustomBottomTab mBottomTab;
    private final LinearLayout mView;
    private final TextView mTextView;
    private final View mPopView;

    public BottomTabItem(Context context, CustomBottomTab bottomTab) {
        mBottomTab = bottomTab;
        float density = context.getResources().getDisplayMetrics().density;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        if (bottomTab.getIconRes() != 0) {
            icon.setImageResource(bottomTab.getIconRes());
        }
        // Sizes are truncated, not rounded: 28dp at density 2.625 is 73.5 and becomes 73.
        int iconSize = (int) (24 * density);
        iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        mPopView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        mPopView.setBackground(dot);
        mPopView.setVisibility(View.GONE);
        int dotSize = (int) (8 * density);
        iconBox.addView(mPopView, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        mView.addView(iconBox, new LinearLayout.LayoutParams((int) (32 * density), (int) (28 * density)));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        // A size of 0 or less keeps the TextView's default size.
        if (bottomTab.getTextSize() > 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTab.getTextSize());
        }
        if (bottomTab.getColorRes() != 0) {
            // A color state list, so the text color can follow the selected state that setSelected
            // sets on the column and the column passes down to its children.
            mTextView.setTextColor(ContextCompat.getColorStateList(context, bottomTab.getColorRes()));
        }
        mView.addView(mTextView);
        // Sets the initial unselected state and text before the tab is shown.
        setSelected(false);
    }

    /** 选中或取消选中：切换 selected 状态与文字 */
    public void setSelected(boolean selected) {
        mView.setSelected(selected);
        mTextView.setText(selected ? mBottomTab.getSelectedText() : mBottomTab.getUnSelectedText());
    }

    /** tab 的整个视图 */
    public View getView() {
        return mView;
    }

    /** 红点 */
    public View getPopView() {
        return mPopView;
    }

    public CustomBottomTab getBottomTab() {
        return mBottomTab;
    }
}
