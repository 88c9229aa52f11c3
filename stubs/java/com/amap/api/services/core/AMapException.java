// Stand-in for AMap search SDK (com.amap.api.services): a search that can't be made.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
