package com.selvirel.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File cache of Serializable objects: each key is one file under the app's cache dir, in the folder
 * "simple_cache".
 */
public class SimpleCache {

    private final File dir;

    private SimpleCache(File dir) {
        this.dir = dir;
    }

    public static SimpleCache get(Context context) {
        File dir = new File(context.getCacheDir(), "simple_cache");
        dir.mkdirs();
        return new SimpleCache(dir);
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * Writes the object to the key's file, replacing what was there. A write error is logged and
     * leaves no file behind.
     */
    public void put(String key, Serializable value) {
        File file = file(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * The object stored under key, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
