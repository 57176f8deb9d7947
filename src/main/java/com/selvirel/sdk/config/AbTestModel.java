/*
 * Holds the A/B values the cold-start config carries. AbTestManager reads these package-private
 * fields directly. ColdStartConfig starts with an instance of this class, so the written defaults
 * hold before any answer is parsed.
 */
package com.selvirel.sdk.config;

import com.selvirel.sdk.config.model.BottomTabConfig;
import com.selvirel.sdk.config.model.CoinDialogAnimaConfig;
import com.selvirel.sdk.config.model.DailyWithdrawConfig;
import com.selvirel.sdk.config.model.LeRegConfig;
import com.selvirel.sdk.config.model.RankConfig;
import com.selvirel.sdk.config.model.RegEnvConfig;

/**
 * The A/B values of the cold-start config, named as AbTestManager reads them. A value the backend
 * leaves out keeps the default written here.
 */
public class AbTestModel {

    boolean redRainEnabled;
    String defaultTabCategory = "";
    BottomTabConfig bottomTabConfig;
    boolean videoTabEnabled;
    boolean smallVideoTabEnabled;
    boolean carefullyTabEnabled;
    boolean carefullyContentEnabled;
    boolean musicTabEnabled;
    boolean novelTabEnabled;
    boolean personTabHidden;
    /**
     * The only switch that is on by default; every other boolean here starts false.
     */
    boolean regTabEnabled = true;
    /**
     * Starts at 1, so AbTestManager.convertCoin leaves coin amounts unscaled until a config sets a
     * larger value.
     */
    int ea = 1;
    CoinDialogAnimaConfig Z;
    boolean wifiPopEnabled;
    RankConfig rankConfig;
    int regChatStyle;
    float coinRate = 1f;
    boolean regChatAbEnabled;
    LeRegConfig leRegConfig;
    RegEnvConfig regEnvConfig;
    /**
     * A non-null default, so AbTestManager.getDailyWithdrawConfig needs its fallback only when
     * parsing writes null here.
     */
    DailyWithdrawConfig dailyWithdrawConfig = new DailyWithdrawConfig();
    boolean timerExtTaskEnabled;
    int coinTaskStyle;
    int taskListStyle;
    boolean newTaskStyleEnabled;
    boolean coinTaskEnabled;
    boolean coinBubbleEnabled;
    boolean readTaskEnabled;
    boolean videoTaskEnabled;
    boolean readReportEnabled;
    boolean chargeTaskEnabled;
    String chargeConfig = "";
    int lockScreenScrollMode;
    boolean lockScreenAnimEnabled;
    int qc;
    int Bd;
    int Sb;
    int Xa;
    boolean alipayWithdrawEnabled;
    boolean skipTaskLocalWithdraw;
    int appCommentMinCoins;
    int appCommentMaxCoins;
    boolean appCommentEnabled;
    /**
     * -1 rather than 0 when the config leaves it out.
     */
    int withdrawComboIntro = -1;
    boolean couponEnabled;
    boolean b;
}
