/*
 * Starts MainActivity with the caller's extras, from any kind of context.
 */
package com.selvirel.video.qkdbase.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvirel.video.qkdbase.activity.MainActivity;

/**
 * 打开首页
 */
public class PageHelper {

    /** 打开首页，extras 中的 "type" 为要选中的 tab（分类或路由） */
    public static void openMain(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(extras);
        // NEW_TASK lets a non-Activity context start it; CLEAR_TOP with SINGLE_TOP reuses a
        // running MainActivity, which then receives the intent in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
