/*
 * Carries a result code, a message and a total, plus one data object that holds a VIP flag, a
 * balance and an order id as text.
 */
package com.belvoro.kzks.bean;

public class ConfirmOrderBean {

    private int ResultCode;
    private String Msg;
    /**
     * Unlike the list-holding beans, Data here is a single object, and it is null until setData is
     * called.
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
        private String Balance;
        /**
         * This is the only lowercase field of the three, and its accessors follow that spelling as
         * getOrderid and setOrderid.
         */
        private String orderid;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }
    }
}
