package com.selvirel.sdk.user.model;

/**
 * Coin compensation answer; no field is read.
 */
public class CoinCompensate {
}
