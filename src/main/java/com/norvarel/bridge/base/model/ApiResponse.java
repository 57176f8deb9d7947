package com.norvarel.bridge.base.model;

/**
 * Response models of the web bridge.
 */
public class ApiResponse {

    /**
     * Device details handed to web pages.
     */
    public static class SystemInfo {
        public String os;
        public String osVersion;
        public String model;
        public String brand;
        public float density;
        public int height;
        public int width;
        public String deviceCode;
        public String imei2;
        public String dtu;
        public String phoneNumber;
        public String androidID;
        public String imsi;
    }

    /**
     * App details handed to web pages.
     */
    public static class AppInfo {
        public String packageId;
        public String network;
        public String id;
        public String nativeId;
        public String versionCode;
        public String versionName;
        /** The number of step-counter sensors. */
        public int countSensor;
        public String lat;
        public String lon;
    }
}
