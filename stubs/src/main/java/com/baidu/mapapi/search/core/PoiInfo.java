// Stands in for the map SDK (no registry serves it): written from the app's calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place. */
public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public LatLng location;
}
