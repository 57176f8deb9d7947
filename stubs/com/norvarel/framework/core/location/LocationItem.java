package com.norvarel.framework.core.location;

/**
 * Part of the location stand-in: a position in degrees.
 */
public class LocationItem {

    public double Latitude;
    public double Longitude;
}
