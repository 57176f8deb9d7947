package com.selvirel.sdk.config;

/**
 * Posted once on the default EventBus when the cold-start config has come in from the backend.
 */
public class ColdStartEvent {
}
