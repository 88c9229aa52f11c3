// Stand-in for AMap location SDK (com.amap.api.location): a fix with AMap's error code, source type, address and city code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    int locationType;
    String address = "";
    String cityCode = "";

    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location fix) {
        super(fix);
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 GPS, 5 network, 9 another cached fix; 0 when locating failed. */
    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    /** The city's telephone area code, e.g. "0571"; "" when unknown. */
    public String getCityCode() {
        return cityCode;
    }
}
