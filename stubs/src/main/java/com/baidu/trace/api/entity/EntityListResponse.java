// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.entity;

import java.util.List;

/** status 0 with the entities; 3003 when none. */
public class EntityListResponse {

    public final int status;
    private final List<EntityInfo> entities;

    public EntityListResponse(int status, List<EntityInfo> entities) {
        this.status = status;
        this.entities = entities;
    }

    public List<EntityInfo> getEntities() {
        return entities;
    }
}
