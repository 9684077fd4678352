// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter, exit
}
