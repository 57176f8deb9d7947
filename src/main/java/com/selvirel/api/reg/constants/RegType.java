package com.selvirel.api.reg.constants;

/**
 * The two kinds of red packet: 手气红包 and 幸运红包.
 */
public enum RegType {
    TYPE_SHOUQI,
    TYPE_XINGYUN
}
