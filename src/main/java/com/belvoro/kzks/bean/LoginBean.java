/*
 * Holds a sign-in result: a code, a message, a total and one data object with a VIP flag, a
 * phone-binding flag, a user id and a phone number, all kept as text.
 */
package com.belvoro.kzks.bean;

public class LoginBean {

    private int ResultCode;
    private String Msg;
    /**
     * Null until setData is called, so a reader must check it before reading the user id or flags.
     */
    private DataBean Data;
    private int Total;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public static class DataBean {

        private String IsVip;
        /**
         * isBindTel and userid start lowercase while IsVip and Telphone do not, and each accessor
         * follows its field's own spelling, for example getIsBindTel and getUserid.
         */
        private String isBindTel;
        private String userid;
        /**
         * The bound phone; only the WeChat sign-in (AppLoginBean) sends it.
         */
        private String Telphone;

        public String getTelphone() {
            return Telphone;
        }

        public void setTelphone(String Telphone) {
            this.Telphone = Telphone;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getIsBindTel() {
            return isBindTel;
        }

        public void setIsBindTel(String isBindTel) {
            this.isBindTel = isBindTel;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }
    }
}
