/*
 * Declares user account, coin, config and social requests as methods that each return an
 * EMRequest, with the request's inputs passed as plain arguments. Several requests take their
 * whole payload as one String named content or params, so the caller must build that string before
 * calling.
 */
package com.selvirel.sdk.user.api;

import com.selvirel.sdk.network.EMRequest;

public interface IUserApi {

    EMRequest getAppConfig();

    EMRequest register(String username, String password, int vcpkg, int vcpkgEncode);

    EMRequest loginWithPassword(String userName, String password, String params);

    EMRequest bindAccount(String userName, String password, String params);

    EMRequest checkAccount(int checkAccountExist, int checkPhoneBind);

    EMRequest getNewsList(String sign, String time);

    /**
     * The two String parameters differ only in letter case and share a type, so nothing but
     * argument order tells them apart.
     */
    EMRequest updateUserName(String userName, String username);

    EMRequest getUploadPermission(String userName, String deviceId);

    EMRequest getHotfixConfig(String key, String value);

    EMRequest reportDevice(String userName, String deviceId);

    EMRequest sendStrategy(int requestCount);

    EMRequest getSplashConfig(String appVersion);

    EMRequest getCityConfig(String cityCode);

    EMRequest getComments(String commentType);

    EMRequest getLoginState();

    EMRequest getLoginAccount(String password);

    EMRequest getInviteCode(String content);

    EMRequest bindPhone(String content);

    EMRequest unbindPhone();

    EMRequest getApplicationConfig(boolean downloadDraw, boolean downloadS);

    EMRequest submitContent(String content);

    EMRequest getUserDynamics(String content);

    EMRequest getCoin(boolean isClose);

    EMRequest getCoinList(String content);

    EMRequest answerToken(String token);

    EMRequest reportData(String params);

    EMRequest uploadLog(String params);

    EMRequest submitParams(String params);

    EMRequest getCoinInfo();

    EMRequest getSignInInfo();

    EMRequest getUserInfo();

    EMRequest getInviteInfo();

    EMRequest getShareInfo();

    EMRequest getWarmTips();

    EMRequest getWithdrawInfo();

    EMRequest updateCloseState(boolean isClose);

    EMRequest getWithdrawRecords();

    EMRequest occupyWithdraw(String skuId);

    EMRequest getAlipayBindUrl();

    EMRequest getTasks(boolean refresh);


    EMRequest getReadCoinInfo();


    EMRequest sendFeedback(String name, String phoneNum, String message);

    /**
     * Two flags told apart only by position, plus requestCount, which sendStrategy also takes.
     */
    EMRequest getStartupConfig(boolean b1, boolean b2, int requestCount);

    /**
     * User and content ids are ints here, while reportContent takes its channel id as a String.
     */
    EMRequest getUserProfile(int userId);

    EMRequest followUser(int userId);

    EMRequest blockUser(int userId);

    EMRequest reportContent(int contentId, String channelId);

    EMRequest getPrivacySetting();

    /**
     * score travels as a String and isRed as a boolean, alongside the share text, title and image.
     */
    EMRequest shareContent(String content, String title, String image, boolean isRed, String score);

    EMRequest logout();

    EMRequest getVoiceShow();

    EMRequest getChatGuide();

    EMRequest getDeviceSerial();

    EMRequest getBindPhoneInfo();

    EMRequest getVerifyCode(String phoneNum);
}
