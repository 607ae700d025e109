/*
 * Gson target for the address list: Data wraps the List of rows, and each row holds an address id,
 * shop name, phone, detail text and the default flag. IsDefault is the only field with a setter,
 * so the client can change which row is marked default without parsing a new answer.
 */
package com.belvoro.kzks.bean;

/**
 * The user's shop addresses (addressList), default first. IsDefault "0" means not the default.
 */
public class AddresslistBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Gson leaves this null when the answer has no List key, and it fills it by field name, so
         * the capitalised name has to match the key.
         */
        private java.util.List<ListBean> List;

        public java.util.List<ListBean> getList() {
            return List;
        }

        /**
         * UserName is the shop's name; Telphone keeps the server's spelling.
         */
        public static class ListBean {

            private String AddressId;
            private String UserName;
            private String Telphone;
            private String AddressDetail;
            private String IsDefault;

            public String getAddressId() {
                return AddressId;
            }

            public String getUserName() {
                return UserName;
            }

            public String getTelphone() {
                return Telphone;
            }

            public String getAddressDetail() {
                return AddressDetail;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            /**
             * Takes the same string form the server uses, where "0" is not the default.
             */
            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
