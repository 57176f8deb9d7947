package com.selvirel.sdk;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance per class: for an interface, the retrofit service QkdApi makes on the
 * backend; for a class, an instance made through its no-argument constructor, private or not.
 */
public class ApiFactory {

    private static class Holder {
        static final ApiFactory INSTANCE = new ApiFactory();
    }

    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static ApiFactory getInstance() {
        return Holder.INSTANCE;
    }

    private ApiFactory() {
    }

    public synchronized <T> T create(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null && cls.isInterface()) {
            instance = QkdApi.getInstance().create(cls);
            instances.put(cls, instance);
        } else if (instance == null) {
            try {
                Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
            instances.put(cls, instance);
        }
        return cls.cast(instance);
    }
}
