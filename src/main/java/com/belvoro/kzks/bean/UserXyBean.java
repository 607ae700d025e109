/*
 * Carries a response record made of a result code, a message, a total and a nested data object
 * that holds two strings. Every member is a bare getter or setter with no validation, so unset
 * ints read 0 and unset references read null.
 */
package com.belvoro.kzks.bean;

public class UserXyBean {

    /**
     * Field names keep their capitalized spelling, and any name-based mapping onto this class
     * depends on that exact spelling.
     */
    private int ResultCode;
    private String Msg;
    private DataBean Data;
    private int Total;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class DataBean {

        private String UserXieyi;
        private String YinsiZhengce;

        public String getUserXieyi() {
            return UserXieyi;
        }

        public void setUserXieyi(String UserXieyi) {
            this.UserXieyi = UserXieyi;
        }

        public String getYinsiZhengce() {
            return YinsiZhengce;
        }

        public void setYinsiZhengce(String YinsiZhengce) {
            this.YinsiZhengce = YinsiZhengce;
        }
    }
}
