package com.selvirel.video.qkdbase.model;

import com.google.gson.Gson;
import com.selvirel.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A daily cap with the amount used today, kept as JSON in preferences. The used amount starts
 * again at 0 on a new day; a limit of 0 or below means no cap.
 */
public class DailyLimitModel {

    private String day;
    private int dailyLimit;
    private int dailyCurrentUsedAmount;

    /**
     * The model saved under key, or an empty one (no cap, none used) when nothing is saved.
     */
    public static DailyLimitModel getModelFromSp(String key) {
        DailyLimitModel model = null;
        try {
            model = new Gson().fromJson(SpUtil.getString(key, ""), DailyLimitModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new DailyLimitModel();
        }
        String today = today();
        if (!today.equals(model.day)) {
            model.day = today;
            model.dailyCurrentUsedAmount = 0;
        }
        return model;
    }

    public void saveModelToSp(String key) {
        SpUtil.putString(key, new Gson().toJson(this));
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getDailyCurrentUsedAmount() {
        return dailyCurrentUsedAmount;
    }

    public void increaseUsedAmount() {
        dailyCurrentUsedAmount++;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
