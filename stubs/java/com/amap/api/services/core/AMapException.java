// Stand-in for AMap search SDK (com.amap.api.services): a search that can't be made.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** AMap's codes for a search that succeeded, and for one that could not connect. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;

    public AMapException(String message) {
        super(message);
    }
}
