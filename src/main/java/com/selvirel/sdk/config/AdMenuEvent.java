package com.selvirel.sdk.config;

/**
 * Posted on the default EventBus when AdMenusConfig gets a new model.
 */
public class AdMenuEvent {
}
