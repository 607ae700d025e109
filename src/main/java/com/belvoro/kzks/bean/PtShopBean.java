/*
 * Holds a nested result object: the outer class carries an int ResultCode, a Msg, an int Total and
 * one DataBean, and DataBean carries an Imgurl string, a cartCount string and a list of
 * ProlistBean rows. Every member is a private field behind a plain getter and setter, with no
 * checks, copies or derived values, so an instance holds exactly what was last set.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class PtShopBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code that was set
     * to 0.
     */
    private int ResultCode;
    private String Msg;
    /**
     * Null until setData is called, so callers must check it before reaching cartCount or prolist.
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

        private String Imgurl;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first and must cope with null or
         * non-numeric text.
         */
        private String cartCount;
        private List<ProlistBean> prolist;

        public String getCartCount() {
            return cartCount;
        }

        public void setCartCount(String cartCount) {
            this.cartCount = cartCount;
        }

        public String getImgurl() {
            return Imgurl;
        }

        public void setImgurl(String Imgurl) {
            this.Imgurl = Imgurl;
        }

        /**
         * Returns the same list object that setProlist stored, with no copy, so changes made
         * through it are seen by every holder; null if never set.
         */
        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        public static class ProlistBean {

            private String Id;
            private String MainImg;
            private String ProNames;
            private String Title;
            private String QgNum;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getMainImg() {
                return MainImg;
            }

            public void setMainImg(String MainImg) {
                this.MainImg = MainImg;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getQgNum() {
                return QgNum;
            }

            public void setQgNum(String QgNum) {
                this.QgNum = QgNum;
            }

            public String getProNames() {
                return ProNames;
            }

            public void setProNames(String proNames) {
                ProNames = proNames;
            }
        }
    }
}
