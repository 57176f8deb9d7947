package com.selvirel.sdk.user.model;

import java.io.Serializable;

/**
 * Ad exit interception settings of the ad menu config; no field is read.
 */
public class AdExitIntercept implements Serializable {
}
