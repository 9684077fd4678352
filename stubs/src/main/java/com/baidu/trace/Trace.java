// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace;

/** The traced entity of a service. */
public class Trace {

    private String entityName;

    public Trace(long serviceId, String entityName) {
        this.entityName = entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
