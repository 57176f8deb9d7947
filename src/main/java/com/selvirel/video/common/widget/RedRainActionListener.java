package com.selvirel.video.common.widget;

import android.view.View;

/**
 * Lets the red-rain manager drive a page's entry view: its visibility, its click, its cover image
 * and its tip or countdown text ("红包雨").
 */
public interface RedRainActionListener {

    void setViewVisibility(int visibility);

    void setViewOnClickListener(View.OnClickListener listener);

    void setCover(String url);

    void setTips(String text);
}
