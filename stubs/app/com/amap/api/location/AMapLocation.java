package com.amap.api.location;

import android.location.Location;

/**
 * Part of the AMap location stand-in (see AMapLocationClient): a fix, or a failure with a non-zero
 * error code and its reason.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a fix, else the reason it failed. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
