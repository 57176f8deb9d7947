/*
 * Builds the H5 page addresses by adding a fixed path to one shared host string, through a single
 * shared instance.
 */
package com.selvirel.video.qkdbase.config;

import android.content.Context;

/**
 * H5 页面地址
 */
public class H5PathUtil {

    private static final String H5_HOST = "https://h5.lqhb.example/";

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading
     * ensures there is only one, across threads too.
     */
    private static class Holder {
        static final H5PathUtil INSTANCE = new H5PathUtil();
    }

    public static H5PathUtil getInstance(Context context) {
        return Holder.INSTANCE;
    }

    /**
     * 红包群人气规则页
     */
    public String getRegPopularity() {
        return H5_HOST + "reg/popularity";
    }

    /**
     * 提现常见问题页
     */
    public String getQappUserFaq() {
        return H5_HOST + "user/faq";
    }

    /**
     * 金币明细页
     */
    public String getQappWithdrawCoinDetail() {
        return H5_HOST + "withdraw/coin_detail";
    }

    /**
     * 提现记录页
     */
    public String getQappWithdrawRecord() {
        return H5_HOST + "withdraw/record";
    }

    /**
     * 金币弹窗页；为空时不打开
     */
    public String getCoinDialog() {
        return "";
    }
}
