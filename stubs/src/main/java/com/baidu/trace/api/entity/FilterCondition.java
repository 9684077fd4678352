// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.entity;

public class FilterCondition {

    long activeTime;

    /** Only entities with a point at or after this time (seconds). */
    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
