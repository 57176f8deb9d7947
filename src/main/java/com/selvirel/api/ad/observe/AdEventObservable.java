/*
 * Keeps one process-wide list of observers. notifyAdEvent calls each of them on the caller's
 * thread, in the order they were added.
 */
package com.selvirel.api.ad.observe;

import com.selvirel.api.ad.constants.AdEvent;
import com.selvirel.api.ad.constants.AdType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Broadcasts ad lifecycle events to its observers.
 */
public class AdEventObservable {

    /**
     * Told of each ad event with the ad's type and the event's type code.
     */
    public interface Observer {
        void onAdEvent(AdEvent event, AdType adType, int type);
    }

    private static class Holder {
        static final AdEventObservable INSTANCE = new AdEventObservable();
    }

    /**
     * A copy-on-write list lets observers add or remove themselves during notifyAdEvent, because
     * the loop sees the list as it was when the loop began. An observer added twice is called
     * twice.
     */
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public static AdEventObservable getInstance() {
        return Holder.INSTANCE;
    }

    private AdEventObservable() {
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyAdEvent(AdEvent event, AdType adType, int type) {
        for (Observer observer : observers) {
            observer.onAdEvent(event, adType, type);
        }
    }
}
