package statistic.report;

import android.util.Log;

import com.selvirel.sdk.video.model.ReportInfo;

/**
 * Stand-in for the analytics SDK's reports. Each report writes its name and fields to the log with
 * the tag "Report" instead of sending them.
 */
public class ReportUtil {

    /**
     * Starts an event with this id; add fields with put and send it with report().
     */
    public static Report newReport(int eventId) {
        return new Report(eventId);
    }

    static void log(String name, String fields) {
        Log.i("Report", name + " " + fields);
    }

    private static void log(String name, ReportInfo info) {
        log(name, String.valueOf(info));
    }

    public static void report(ReportInfo info) {
        log("report", info);
    }

    public static void reportWithdraw(ReportInfo info) {
        log("withdraw", info);
    }

    public static void reportAppComment(ReportInfo info) {
        log("app_comment", info);
    }

    public static void reportAdClick(ReportInfo info) {
        log("ad_click", info);
    }

    public static void reportTaskAction(ReportInfo info) {
        log("task_action", info);
    }

    public static void reportCoinTask(ReportInfo info) {
        log("coin_task", info);
    }

    public static void reportLockScreenCharge(ReportInfo info) {
        log("lock_screen_charge", info);
    }

    public static void reportLockScreenCleanTip(ReportInfo info) {
        log("lock_screen_clean_tip", info);
    }

    public static void reportLockScreenHourTask(ReportInfo info) {
        log("lock_screen_hour_task", info);
    }

    public static void reportLockScreenShow(ReportInfo info) {
        log("lock_screen_show", info);
    }

    public static void reportRegVipPage(ReportInfo info) {
        log("reg_vip_page", info);
    }

    public static void reportWithdrawTaskPage(ReportInfo info) {
        log("withdraw_task_page", info);
    }
}
