// Stand-in for AMap location SDK (com.amap.api.location): receives each fix or failure of a client.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
