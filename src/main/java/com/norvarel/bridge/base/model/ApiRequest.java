package com.norvarel.bridge.base.model;

/**
 * Request models of the web bridge.
 */
public class ApiRequest {

    /**
     * How to open a web page: its url, the open mode (2 = its own document task), the web engine, the
     * screen orientation and whether the status bar is translucent.
     */
    public static class WebViewOptions {
        public String url;
        public int mode;
        public int engine;
        public int orientation;
        public boolean translucentStatusBarEnable;
    }
}
