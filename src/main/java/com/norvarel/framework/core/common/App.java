package com.norvarel.framework.core.common;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用入口，持有全局的 Application，启动时初始化各模块
 */
public class App extends Application {

    private static App sInstance;

    public static Context get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Fresco.initialize(this);
    }
}
