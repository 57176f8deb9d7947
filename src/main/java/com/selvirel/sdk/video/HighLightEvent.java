package com.selvirel.sdk.video;

/**
 * Asks the task page to highlight the tasks of the given type (9, 14), posted on the default EventBus.
 */
public class HighLightEvent {

    public int type;

    public HighLightEvent type(int type) {
        this.type = type;
        return this;
    }
}
