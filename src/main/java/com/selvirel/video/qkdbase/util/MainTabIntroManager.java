package com.selvirel.video.qkdbase.util;

/**
 * 首页 tab 的引导
 */
public class MainTabIntroManager {

    /** 提现页是否要播放提现引导 */
    public static boolean showWithdrawGuide;
}
