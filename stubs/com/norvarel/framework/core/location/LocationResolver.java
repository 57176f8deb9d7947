package com.norvarel.framework.core.location;

/**
 * Stand-in for the location service: this host has no location, so there is never one to give.
 */
public class LocationResolver {

    /**
     * Always null: no location is known.
     */
    public static LocationItem getLocation() {
        return null;
    }
}
