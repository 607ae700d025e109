/*
 * Gson target for the WeChat pay answer: BaseBean's code and message plus a DataBean. Gson maps
 * keys to fields by name, so each field name here must match WeChat's lower-case key exactly, or
 * the value stays null.
 */
package com.belvoro.kzks.bean;

/**
 * Answer of WeiXin_APPPay: the WeChat app-pay parameters, under WeChat's own lower-case names.
 */
public class WeCahtPayBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as the string the answer carries; nothing here parses it.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
