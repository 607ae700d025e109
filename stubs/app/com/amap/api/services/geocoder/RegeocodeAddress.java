package com.amap.api.services.geocoder;

/**
 * Part of the AMap search stand-in (see GeocodeSearch): the address found for a point.
 */
public class RegeocodeAddress {
    private final String formatAddress, province, city, district;

    RegeocodeAddress(String formatAddress, String province, String city, String district) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /** The whole address, province to street. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
