/*
 * Holds the map marker icons as shared static descriptors. They stay null until init() runs, and
 * after that any screen reads them directly. Calling init() again just replaces them with new
 * descriptors from the same mipmap resources.
 */
package siji.daolema.cn.siji.utils.trace;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

import siji.daolema.cn.siji.R;

/** Marker icons, made once the map SDK is initialised. */
public class BitmapUtil {

    public static BitmapDescriptor bmTruck = null;

    public static BitmapDescriptor orange_shipper = null;

    public static BitmapDescriptor red_shipper = null;

    public static BitmapDescriptor func23 = null;

    public static void init() {
        bmTruck = BitmapDescriptorFactory.fromResource(R.mipmap.truck);
        orange_shipper = BitmapDescriptorFactory.fromResource(R.mipmap.orange_shipper);
        red_shipper = BitmapDescriptorFactory.fromResource(R.mipmap.red_shipper);
        func23 = BitmapDescriptorFactory.fromResource(R.mipmap.func23);
    }
}
