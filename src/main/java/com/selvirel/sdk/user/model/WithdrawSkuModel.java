/*
 * Holds one withdraw option as a flat bean. Most fields come straight from the answer, and setters
 * exist only for the fields a caller may overwrite later, such as price, coins, texts, times and
 * the ka counts. getItemType returns ITEM_TYPE_SKU no matter what the fields hold, so every sku
 * takes the same row type in a multi-type list adapter. Four int flags (isShow, withdrawQualify,
 * laotieQualify, expired) each have both a raw int getter and an is-check.
 */
package com.selvirel.sdk.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One withdraw sku: its price in yuan and coins, the conditions to withdraw it (level, days, tasks,
 * ads), its texts and its flags. The int flags read by an is-getter mean yes when 1.
 */
public class WithdrawSkuModel implements MultiItemEntity {

    /**
     * Row type given to the list adapter; any other rows mixed into the same list need different
     * type numbers.
     */
    public static final int ITEM_TYPE_SKU = 3;

    private int skuId;
    private int actId;
    /**
     * The boolean fields have no int form: each is read as sent, and it is false when never set.
     */
    private boolean test;
    private boolean normal;
    private boolean tasks;
    private boolean actGoods;
    private boolean actShopping;
    private boolean actKa;
    private boolean exchangeCommit;
    private boolean newUserGoods;
    private boolean needRank;
    private boolean wechatReward;
    private boolean kaRegister;
    private boolean viewQualify;
    /**
     * These four int flags keep the raw number. Through the int getters a caller can tell 0 apart
     * from 2 or -1, which the is-checks cannot do.
     */
    private int isShow;
    private int withdrawQualify;
    private int laotieQualify;
    private int expired;
    /**
     * Three separate amounts: price, priceCoins and coins. Only price and coins have setters, so
     * nothing in this class changes priceCoins after it is read.
     */
    private int price;
    private int priceCoins;
    private int coins;
    private int actPrice;
    /**
     * needDays and needLevel have no setters, so a sku's conditions cannot be lowered on the
     * object; they stay as read.
     */
    private int needDays;
    private int needLevel;
    /**
     * kaCount, kaHide, kaRegisterMax, kaAd, kaTasks and kaCash are all settable ints. None has an
     * is-check, so no value of theirs carries a fixed meaning here.
     */
    private int kaCount;
    private int kaHide;
    private int doubleFlag;
    private int doubleFrozenDay;
    private int kaRegisterMax;
    /**
     * The text fields from name through kaRegisterId stay null when the answer leaves them out, so
     * display code has to handle null.
     */
    private String name;
    private String scriptText;
    private String kaScriptText;
    private String cash;
    private String reason;
    private String defaultReason;
    private String cashQualityContent;
    private String exchangeTips;
    private String kaRegisterId;
    /**
     * withdrawCoins is separate from coins and priceCoins; setting one does not change the others.
     */
    private int withdrawCoins;
    private String rules;
    /**
     * startTime and endTime are longs with no unit fixed here, and nothing in this class compares
     * them with the clock or with expired.
     */
    private long startTime;
    private long endTime;
    private int exchange;
    private int originalPrice;
    private String note;
    private int kaAd;
    private int ltType;
    private int adNum;
    private String guideTips;
    private String guideSucTips;
    /**
     * rank and needCoupons are plain settable ints; the needRank boolean is stored separately and
     * is not derived from rank.
     */
    private int rank;
    private int needCoupons;
    private int kaTasks;
    private int kaCash;
    private int withdrawType;

    /**
     * The result ignores every field, so the adapter cannot tell sku kinds apart by row type and
     * has to read the flags instead.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE_SKU;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getActId() {
        return actId;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public boolean isTasks() {
        return tasks;
    }

    public boolean isActGoods() {
        return actGoods;
    }

    public boolean isActShopping() {
        return actShopping;
    }

    public boolean isActKa() {
        return actKa;
    }

    public boolean isExchangeCommit() {
        return exchangeCommit;
    }

    public boolean isNewUserGoods() {
        return newUserGoods;
    }

    public boolean isNeedRank() {
        return needRank;
    }

    public boolean isWechatReward() {
        return wechatReward;
    }

    public boolean isKaRegister() {
        return kaRegister;
    }

    public boolean isViewQualify() {
        return viewQualify;
    }

    /**
     * Raw value of isShow, for callers that need more than the yes or no of isShow().
     */
    public int getIsShow() {
        return isShow;
    }

    /**
     * Example: after setIsShow(2), getIsShow() gives 2 but isShow() gives false, the same as it
     * would for 0.
     */
    public boolean isShow() {
        return isShow == 1;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getWithdrawQualify() {
        return withdrawQualify;
    }

    /**
     * A setWithdrawQualify value other than 0 or 1 is stored as it is, and this check then reads
     * false.
     */
    public boolean isWithdrawQualify() {
        return withdrawQualify == 1;
    }

    public void setWithdrawQualify(int withdrawQualify) {
        this.withdrawQualify = withdrawQualify;
    }

    public int getLaotieQualify() {
        return laotieQualify;
    }

    /**
     * Works like isWithdrawQualify, but on laotieQualify.
     */
    public boolean isLaotieQualify() {
        return laotieQualify == 1;
    }

    public void setLaotieQualify(int laotieQualify) {
        this.laotieQualify = laotieQualify;
    }

    public int getExpired() {
        return expired;
    }

    /**
     * Only the expired flag decides this; startTime and endTime play no part.
     */
    public boolean isExpired() {
        return expired == 1;
    }

    /**
     * Changes only the flag and leaves startTime and endTime as they were.
     */
    public void setExpired(int expired) {
        this.expired = expired;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Sets price alone; actPrice, originalPrice and priceCoins keep their values.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getPriceCoins() {
        return priceCoins;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getActPrice() {
        return actPrice;
    }

    public void setActPrice(int actPrice) {
        this.actPrice = actPrice;
    }

    public int getNeedDays() {
        return needDays;
    }

    public int getNeedLevel() {
        return needLevel;
    }

    public int getKaCount() {
        return kaCount;
    }

    public void setKaCount(int kaCount) {
        this.kaCount = kaCount;
    }

    public int getKaHide() {
        return kaHide;
    }

    public void setKaHide(int kaHide) {
        this.kaHide = kaHide;
    }

    public int getDoubleFlag() {
        return doubleFlag;
    }

    public int getDoubleFrozenDay() {
        return doubleFrozenDay;
    }

    public int getKaRegisterMax() {
        return kaRegisterMax;
    }

    public void setKaRegisterMax(int kaRegisterMax) {
        this.kaRegisterMax = kaRegisterMax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScriptText() {
        return scriptText;
    }

    public void setScriptText(String scriptText) {
        this.scriptText = scriptText;
    }

    public String getKaScriptText() {
        return kaScriptText;
    }

    public void setKaScriptText(String kaScriptText) {
        this.kaScriptText = kaScriptText;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDefaultReason() {
        return defaultReason;
    }

    public void setDefaultReason(String defaultReason) {
        this.defaultReason = defaultReason;
    }

    public String getCashQualityContent() {
        return cashQualityContent;
    }

    public String getExchangeTips() {
        return exchangeTips;
    }

    public String getKaRegisterId() {
        return kaRegisterId;
    }

    public int getWithdrawCoins() {
        return withdrawCoins;
    }

    public void setWithdrawCoins(int withdrawCoins) {
        this.withdrawCoins = withdrawCoins;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getKaAd() {
        return kaAd;
    }

    public void setKaAd(int kaAd) {
        this.kaAd = kaAd;
    }

    public int getLtType() {
        return ltType;
    }

    public void setLtType(int ltType) {
        this.ltType = ltType;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public String getGuideTips() {
        return guideTips;
    }

    public void setGuideTips(String guideTips) {
        this.guideTips = guideTips;
    }

    public String getGuideSucTips() {
        return guideSucTips;
    }

    public void setGuideSucTips(String guideSucTips) {
        this.guideSucTips = guideSucTips;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getNeedCoupons() {
        return needCoupons;
    }

    public void setNeedCoupons(int needCoupons) {
        this.needCoupons = needCoupons;
    }

    public int getKaTasks() {
        return kaTasks;
    }

    public void setKaTasks(int kaTasks) {
        this.kaTasks = kaTasks;
    }

    public int getKaCash() {
        return kaCash;
    }

    public void setKaCash(int kaCash) {
        this.kaCash = kaCash;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    /**
     * Stores any int, since nothing here limits withdrawType to a set of known values.
     */
    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
