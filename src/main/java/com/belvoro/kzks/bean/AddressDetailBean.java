/*
 * Gson target for one address's detail: BaseBean supplies the result code and message, and Data
 * carries the address fields as strings. There are no setters, so the values can only come from
 * parsing.
 */
package com.belvoro.kzks.bean;

/**
 * One address for the edit form (GetAddressDetail): shop name, phone, detail and the map point.
 */
public class AddressDetailBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String UserName;
        private String Telphone;
        private String AddressDetail;
        /**
         * Longitude and latitude stay text here, so a caller needing numbers has to parse them
         * itself.
         */
        private String Lng;
        private String Lat;

        public String getUserName() {
            return UserName;
        }

        public String getTelphone() {
            return Telphone;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public String getLng() {
            return Lng;
        }

        public String getLat() {
            return Lat;
        }
    }
}
