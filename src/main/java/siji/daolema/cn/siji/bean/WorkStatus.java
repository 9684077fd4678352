/*
 * Outcome flag and message plus a loose data map for the toggle's result.
 */
package siji.daolema.cn.siji.bean;

import java.util.Map;

/**
 * Bare response of the work state toggle; data holds work_state and work_start_time.
 */
public class WorkStatus {
    private boolean success;
    private String text;
    /**
     * Values are plain Objects; convert each by its type, and expect null when a key is missing or
     * data is absent.
     */
    private Map<String, Object> data;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
