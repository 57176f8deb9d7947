package com.selvirel.sdk;

import com.selvirel.product.AppProduct;
import com.selvirel.product.AppType;

/**
 * The product and the app type of this build, set once by the Application at start.
 */
public class AppKeyConstants {

    public static AppProduct appProduct;

    public static AppType appType;
}
