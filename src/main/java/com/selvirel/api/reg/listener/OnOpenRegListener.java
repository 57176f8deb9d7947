package com.selvirel.api.reg.listener;

import com.selvirel.api.reg.constants.RegType;

/**
 * Tells the caller that a red packet of the given type was opened.
 */
public interface OnOpenRegListener {

    void onRegOpened(RegType regType);
}
