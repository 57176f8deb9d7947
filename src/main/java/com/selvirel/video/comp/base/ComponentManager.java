/*
 * Creates every component named in COMPONENTS by reflection and records it against each interface
 * that its class or its superclasses declare directly. All components are registered before any
 * init call runs, so a component can already call getApi on another during init. getApi returns
 * the instance recorded for the exact interface class passed.
 */
package com.selvirel.video.comp.base;

import android.app.Application;

import com.selvirel.video.comp.api.BaseComponent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组件管理：启动时按类名创建各组件，按其实现的 API 接口登记，供 getApi 查找
 */
public class ComponentManager {

    /**
     * Creation order; when two components declare the same interface, the one later in this list
     * overwrites the earlier registration.
     */
    private static final String[] COMPONENTS = {
            "com.selvirel.video.comp.task.TaskComp",
            "com.selvirel.video.comp.reg.RegComp",
            "com.selvirel.comp.redrain.RedRainComp",
            "com.selvirel.video.comp.withdraw.WithdrawComp",
            "com.selvirel.video.comp.account.AccountComp",
            "com.selvirel.video.comp.ad.AdComp"
    };

    private final Map<Class<?>, Object> apis = new HashMap<>();

    private static class Holder {
        static final ComponentManager INSTANCE = new ComponentManager();
    }

    public static ComponentManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 创建全部组件并按 API 接口登记，然后调用每个组件的 init() 和 init(Application)
     */
    public void init(Application application) {
        List<Object> components = new ArrayList<>();
        for (String name : COMPONENTS) {
            Object component = create(name);
            // Interfaces reached only through another interface are not walked, so such a parent
            // interface is not registered by this loop.
            for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
                for (Class<?> api : c.getInterfaces()) {
                    apis.put(api, component);
                }
            }
            components.add(component);
        }
        for (Object component : components) {
            if (component instanceof BaseComponent) {
                ((BaseComponent) component).init();
                ((BaseComponent) component).init(application);
            }
        }
    }

    /**
     * 返回 API 接口登记的组件
     */
    public <T> T getApi(Class<T> api) {
        // An interface with no registered component yields null, since casting null succeeds.
        return api.cast(apis.get(api));
    }

    private static Object create(String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            // Lets a component's no-argument constructor be non-public; a missing class or
            // constructor stops startup with IllegalStateException.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create component " + className, e);
        }
    }
}
