package statistic.report;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK: one event with its fields, built by ReportUtil.newReport. report()
 * writes the event and its fields to the log instead of sending them.
 */
public class Report {

    /**
     * True once the app's cold start has finished.
     */
    public static boolean coldStarted;

    private final int eventId;
    private final Map<String, String> fields = new LinkedHashMap<>();

    Report(int eventId) {
        this.eventId = eventId;
    }

    public Report put(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    public void report() {
        ReportUtil.log("event " + eventId, fields.toString());
    }
}
