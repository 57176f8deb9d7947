/*
 * Gives the rest of the app typed, read-only access to the A/B values of the cold-start config.
 * Every getter goes through model(), which asks ColdStartCacheManager for the current config on
 * each call. Nothing is cached here, so a newly arrived config shows up at the next call. The
 * singleton keeps no state of its own. Of the public methods, only getDailyWithdrawConfig (with
 * its null fallback) and convertCoin (scaling coin amounts by ea()) do more than pass a field
 * through.
 */
package com.selvirel.sdk.config;

import com.selvirel.sdk.config.model.BottomTabConfig;
import com.selvirel.sdk.config.model.CoinDialogAnimaConfig;
import com.selvirel.sdk.config.model.DailyWithdrawConfig;
import com.selvirel.sdk.config.model.LeRegConfig;
import com.selvirel.sdk.config.model.RankConfig;
import com.selvirel.sdk.config.model.RegEnvConfig;
import com.selvirel.sdk.util.ColdStartCacheManager;

/**
 * The A/B values of the app. They come with the cold-start config that ColdStartCacheManager fetches
 * and caches; before any config is in, each getter gives the default of AbTestModel.
 */
public class AbTestManager {

    /**
     * Holder idiom: the JVM builds INSTANCE once, the first time getInstance touches Holder,
     * lazily and without explicit locking.
     */
    private static class Holder {
        static final AbTestManager INSTANCE = new AbTestManager();
    }

    public static AbTestManager getInstance() {
        return Holder.INSTANCE;
    }

    private AbTestManager() {
    }

    /**
     * Falls back to a fresh AbTestModel when the config carries no abTest, so no getter
     * dereferences null. The fallback is built anew on each call, so the getters then see the
     * field defaults of AbTestModel, such as ea 1 and regTabEnabled true.
     */
    private AbTestModel model() {
        AbTestModel model = ColdStartCacheManager.getInstance().getConfig().getAbTest();
        return model != null ? model : new AbTestModel();
    }

    public boolean isRedRainEnabled() {
        return model().redRainEnabled;
    }

    /**
     * The empty string, not null, when the config leaves it out.
     */
    public String getDefaultTabCategory() {
        return model().defaultTabCategory;
    }

    /**
     * Null when the config has no bottom tab config, so check for null before calling isOpen or
     * reading the items.
     */
    public BottomTabConfig getBottomTabConfig() {
        return model().bottomTabConfig;
    }

    public boolean isVideoTabEnabled() {
        return model().videoTabEnabled;
    }

    public boolean isSmallVideoTabEnabled() {
        return model().smallVideoTabEnabled;
    }

    public boolean isCarefullyTabEnabled() {
        return model().carefullyTabEnabled;
    }

    public boolean isCarefullyContentEnabled() {
        return model().carefullyContentEnabled;
    }

    public boolean isMusicTabEnabled() {
        return model().musicTabEnabled;
    }

    public boolean isNovelTabEnabled() {
        return model().novelTabEnabled;
    }

    public boolean isPersonTabHidden() {
        return model().personTabHidden;
    }

    /**
     * True before any config turns it off.
     */
    public boolean isRegTabEnabled() {
        return model().regTabEnabled;
    }

    /**
     * Coin multiple of the reward texts; 1 or less scales nothing.
     */
    public int ea() {
        return model().ea;
    }

    public CoinDialogAnimaConfig Z() {
        return model().Z;
    }

    public boolean isWifiPopEnabled() {
        return model().wifiPopEnabled;
    }

    /**
     * Null when the config leaves it out.
     */
    public RankConfig getRankConfig() {
        return model().rankConfig;
    }

    public int getRegChatStyle() {
        return model().regChatStyle;
    }

    /**
     * 1f when the config leaves it out.
     */
    public float getCoinRate() {
        return model().coinRate;
    }

    public boolean isRegChatAbEnabled() {
        return model().regChatAbEnabled;
    }

    /**
     * Like the other nested configs apart from the daily-withdraw one, this is null when absent.
     */
    public LeRegConfig getLeRegConfig() {
        return model().leRegConfig;
    }

    public RegEnvConfig getRegEnvConfig() {
        return model().regEnvConfig;
    }

    /**
     * Never null: a missing value gives the default config.
     */
    public DailyWithdrawConfig getDailyWithdrawConfig() {
        // The model's field starts as a DailyWithdrawConfig, but an explicit null in the parsed
        // config can still leave it null; the fallback covers that case.
        DailyWithdrawConfig config = model().dailyWithdrawConfig;
        return config != null ? config : new DailyWithdrawConfig();
    }

    public boolean isTimerExtTaskEnabled() {
        return model().timerExtTaskEnabled;
    }

    public int getCoinTaskStyle() {
        return model().coinTaskStyle;
    }

    public int getTaskListStyle(int taskFrom) {
        return model().taskListStyle;
    }

    public boolean isNewTaskStyleEnabled() {
        return model().newTaskStyleEnabled;
    }

    public boolean isCoinTaskEnabled() {
        return model().coinTaskEnabled;
    }

    public boolean isCoinBubbleEnabled() {
        return model().coinBubbleEnabled;
    }

    public boolean isReadTaskEnabled() {
        return model().readTaskEnabled;
    }

    public boolean isVideoTaskEnabled() {
        return model().videoTaskEnabled;
    }

    public boolean isReadReportEnabled() {
        return model().readReportEnabled;
    }

    public boolean isChargeTaskEnabled() {
        return model().chargeTaskEnabled;
    }

    /**
     * The charge stages as "minutes:coins" pairs separated by commas.
     */
    public String getChargeConfig() {
        return model().chargeConfig;
    }

    public int getLockScreenScrollMode() {
        return model().lockScreenScrollMode;
    }

    public boolean isLockScreenAnimEnabled() {
        return model().lockScreenAnimEnabled;
    }

    public int qc() {
        return model().qc;
    }

    public int Bd() {
        return model().Bd;
    }

    public int Sb() {
        return model().Sb;
    }

    public int Xa() {
        return model().Xa;
    }

    public boolean isAlipayWithdrawEnabled() {
        return model().alipayWithdrawEnabled;
    }

    public boolean skipTaskLocalWithdraw() {
        return model().skipTaskLocalWithdraw;
    }

    public int getAppCommentMinCoins() {
        return model().appCommentMinCoins;
    }

    public int getAppCommentMaxCoins() {
        return model().appCommentMaxCoins;
    }

    public boolean isAppCommentEnabled() {
        return model().appCommentEnabled;
    }

    /**
     * -1 when the config leaves it out.
     */
    public int getWithdrawComboIntro() {
        return model().withdrawComboIntro;
    }

    public boolean isCouponEnabled() {
        return model().couponEnabled;
    }

    /**
     * Master switch of the interactive ads.
     */
    public boolean b() {
        return model().b;
    }

    /**
     * Scales a coin amount from the backend by the coin multiple ea().
     */
    public int convertCoin(int coin) {
        // An ea() of 1, 0 or a negative value leaves the amount as it is; with ea() 3, 50 coins
        // become 150. The product is plain int arithmetic, so it wraps past Integer.MAX_VALUE.
        return ea() > 1 ? coin * ea() : coin;
    }
}
