package com.norvarel.qukan.web.api.model;

import java.util.Map;

/**
 * Request models of the app's deep links.
 */
public class ApiRequest {

    /**
     * The "data" JSON of a jump link: the page to open, the link version and the page's parameters,
     * e.g. {"destClass":"qapp_web_trans","version":30001,"params":{"extra_web_url":"…"}}.
     */
    public static class PageSegue {
        public String destClass;
        public int version;
        public Map<String, String> params;
    }
}
