/*
 * Carries a version response with the same shape as the other response bean: a result code, a
 * message, a total and a nested data object with three strings, all held as plain fields behind
 * unchecked getters and setters.
 */
package com.belvoro.kzks.bean;

public class VersionBean {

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

        /**
         * Kept as a String rather than a boolean, so callers compare its text; it is null until
         * set.
         */
        private String IsQz;
        /**
         * Also a String, so any ordering of versions is up to the caller, which has to parse the
         * text itself.
         */
        private String VersionNum;
        private String VersionUrl;

        public String getIsQz() {
            return IsQz;
        }

        public void setIsQz(String IsQz) {
            this.IsQz = IsQz;
        }

        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String VersionNum) {
            this.VersionNum = VersionNum;
        }

        public String getVersionUrl() {
            return VersionUrl;
        }

        public void setVersionUrl(String VersionUrl) {
            this.VersionUrl = VersionUrl;
        }
    }
}
