package com.belvoro.kzks.bean;

/**
 * Answer of addaddress: the new address's id.
 */
public class AddAddressBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String AddressId;

        public String getAddressId() {
            return AddressId;
        }
    }
}
