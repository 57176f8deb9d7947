package com.selvirel.api.redrain;

import com.selvirel.video.common.widget.RedRainActionListener;

/**
 * Entry point of the red-rain feature: pages hand in an entry view listener that the red-rain
 * manager drives, keyed by the listener's toString().
 */
public interface IRedRainApi {

    void dismissRedRain();

    /**
     * Adds an entry listener; the manager pushes the entry's visibility, click, cover and tips to it.
     */
    void setActionListener(RedRainActionListener actionListener);

    void setRedRainSource(String source);

    /**
     * Removes the listener added with setActionListener, by its toString() key. A null key does nothing.
     */
    void removeRedRainListener(String key);

    /**
     * Pushes the current red-rain state to every listener again.
     */
    void refreshRedRain();
}
