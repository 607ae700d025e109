/*
 * Holds a result with ResultCode, Msg, Total and a DataBean whose OpenTime, CloseTime and Imgurl
 * are plain strings and whose classlist holds ClasslistBean entries of Id and ClassName. Each
 * entry also carries a boolean isChick that starts false and changes only through setChick.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class ShopClassBean {

    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int ResultCode;
    private String Msg;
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

        /**
         * OpenTime and CloseTime are raw Strings; comparing them as times needs parsing by the
         * caller, and either can be null.
         */
        private String OpenTime;
        private String CloseTime;
        private String Imgurl;
        private List<ClasslistBean> classlist;

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public String getImgurl() {
            return Imgurl;
        }

        public void setImgurl(String Imgurl) {
            this.Imgurl = Imgurl;
        }

        /**
         * Returns the stored list itself, not a copy; null if setClasslist was never called.
         */
        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public void setClasslist(List<ClasslistBean> classlist) {
            this.classlist = classlist;
        }

        public static class ClasslistBean {

            private String Id;
            private String ClassName;
            /**
             * Primitive boolean, false for every new entry; its accessors are isChick() and
             * setChick(), with no is on the setter.
             */
            private boolean isChick;

            public boolean isChick() {
                return isChick;
            }

            public void setChick(boolean chick) {
                isChick = chick;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }
    }
}
