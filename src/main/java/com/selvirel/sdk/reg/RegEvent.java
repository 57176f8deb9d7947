package com.selvirel.sdk.reg;

import com.selvirel.sdk.network.BaseNetworkEvent;

/**
 * A red-packet backend result posted on EventBus. Type 2 is the open result; its data is a
 * RegOpenModel when success is true.
 */
public class RegEvent extends BaseNetworkEvent {
}
