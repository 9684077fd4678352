// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.CoordType;

/** Asks for the entities active since the filter's time. */
public class EntityListRequest {

    private final FilterCondition filterCondition;

    /**
     * Paging and the output coordinate type are ignored in this stub.
     */
    public EntityListRequest(int tag, long serviceId, FilterCondition filterCondition, CoordType coordTypeOutput, int pageIndex, int pageSize) {
        this.filterCondition = filterCondition;
    }

    public long getActiveTime() {
        return filterCondition.activeTime;
    }
}
