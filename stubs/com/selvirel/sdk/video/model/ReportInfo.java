package com.selvirel.sdk.video.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the analytics stand-in (statistic.report): the fields of one report, set in a chain and
 * written to the log by ReportUtil. toString() gives the fields that were set, in the order set.
 */
public class ReportInfo {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public static ReportInfo newInstance() {
        return new ReportInfo();
    }

    private ReportInfo set(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public ReportInfo setAction(String action) {
        return set("action", action);
    }

    public ReportInfo setResult(String result) {
        return set("result", result);
    }

    public ReportInfo setId(String id) {
        return set("id", id);
    }

    public ReportInfo setFrom(String from) {
        return set("from", from);
    }

    public ReportInfo setType(String type) {
        return set("type", type);
    }

    public ReportInfo setUrl(String url) {
        return set("url", url);
    }

    public ReportInfo setErrorMsg(String errorMsg) {
        return set("errorMsg", errorMsg);
    }

    public ReportInfo setTaskId(String taskId) {
        return set("taskId", taskId);
    }

    public ReportInfo setStatus(String status) {
        return set("status", status);
    }

    public ReportInfo setValue(String value) {
        return set("value", value);
    }

    public ReportInfo setTitle(String title) {
        return set("title", title);
    }

    public ReportInfo setCount(String count) {
        return set("count", count);
    }

    public ReportInfo setSize(String size) {
        return set("size", size);
    }

    public ReportInfo setDuration(String duration) {
        return set("duration", duration);
    }

    public ReportInfo setTime(String time) {
        return set("time", time);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
