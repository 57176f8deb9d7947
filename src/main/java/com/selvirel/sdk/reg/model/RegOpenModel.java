/*
 * Gson model carrying coin totals, a rank, a list of per-user entries and the current user's name
 * and avatar. The getters for addCoin, totalCoin and each entry's coin pass the stored raw value
 * through AbTestManager.convertCoin on every read, while getCoin returns coin unchanged. Setters
 * store raw values, so setTotalCoin(x) followed by getTotalCoin() yields convertCoin(x), not x.
 */
package com.selvirel.sdk.reg.model;

import com.google.gson.annotations.SerializedName;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.user.model.MyCoin;

import java.io.Serializable;
import java.util.List;

public class RegOpenModel implements Serializable {

    /**
     * One entry of list; avatar, coin and name have no setters, so they only get values through
     * deserialization.
     */
    public static class RegOpenUserInfo implements Serializable {

        @SerializedName("avatar")
        private String avatar;
        @SerializedName("coin")
        private int userGetCoin;
        @SerializedName("name")
        private String userName;
        /**
         * No SerializedName, so Gson matches it by the field name ("is_best" on the wire).
         * Otherwise it is only set through setBest.
         */
        private boolean isBest;
        public String getAvatar() {
            return avatar;
        }


        /**
         * Converted on each call; the raw coin value itself is never returned.
         */
        public int getUserGetCoin() {
            return AbTestManager.getInstance().convertCoin(userGetCoin);
        }

        public String getUserName() {
            return userName;
        }

        public boolean isBest() {
            return isBest;
        }

        public void setBest(boolean isBest) {
            this.isBest = isBest;
        }
    }


    /**
     * Unlike addCoin and totalCoin, getCoin returns this without convertCoin.
     */
    @SerializedName("coin")
    private int coin;
    @SerializedName("coin_add")
    private int addCoin;
    @SerializedName("rank")
    private String rank;
    @SerializedName("total_num")
    private int totalNum;
    @SerializedName("total_coin")
    private int totalCoin;
    /**
     * Gson leaves this null when the JSON has no list key, so callers must handle null as well as
     * empty.
     */
    @SerializedName("list")
    private List<RegOpenUserInfo> list;
    @SerializedName("my_coin")
    private MyCoin myCoin;

    /**
     * 当前用户的昵称，非接口字段
     */
    private String curUserName;

    /**
     * 当前用户的头像，非接口字段
     */
    private String curUserAvatar;

    /**
     * Conversion happens at read time, so applying convertCoin to this result again would convert
     * twice.
     */
    public int getAddCoin() {
        return AbTestManager.getInstance().convertCoin(addCoin);
    }

    public int getCoin() {
        return coin;
    }

    public String getCurUserAvatar() {
        return curUserAvatar;
    }

    public String getCurUserName() {
        return curUserName;
    }

    public List<RegOpenUserInfo> getList() {
        return list;
    }

    public MyCoin getMyCoin() {
        return myCoin;
    }

    public String getRank() {
        return rank;
    }

    public int getTotalCoin() {
        return AbTestManager.getInstance().convertCoin(totalCoin);
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setAddCoin(int addCoin) {
        this.addCoin = addCoin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCurUserAvatar(String curUserAvatar) {
        this.curUserAvatar = curUserAvatar;
    }

    public void setCurUserName(String curUserName) {
        this.curUserName = curUserName;
    }

    /**
     * Keeps the given list object itself, so later changes to it show through getList.
     */
    public void setList(List<RegOpenUserInfo> list) {
        this.list = list;
    }

    public void setMyCoin(MyCoin myCoin) {
        this.myCoin = myCoin;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
