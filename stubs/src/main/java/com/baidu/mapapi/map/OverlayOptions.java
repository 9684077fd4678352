// Stands in for the map SDK (no registry serves it): written from the app's calls.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
