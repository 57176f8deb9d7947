package com.selvirel.sdk.config.model;

import java.io.Serializable;

/**
 * Part of the ad menu config that this app reads no field of.
 */
public class AppWidgetAdConfigs implements Serializable {
}
