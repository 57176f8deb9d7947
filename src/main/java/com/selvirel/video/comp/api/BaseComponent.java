package com.selvirel.video.comp.api;

import android.app.Application;

/**
 * 组件基类，ComponentManager 在启动时创建组件后依次调用 init() 和 init(Application)
 */
public abstract class BaseComponent {

    public void init() {
    }

    public void init(Application application) {
    }
}
