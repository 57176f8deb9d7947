package com.selvirel.sdk.user.model;

/**
 * Mini-app token answer; no field is read.
 */
public class QappTokenModel {
}
