// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.model;

public enum CoordType {
    bd09ll
}
