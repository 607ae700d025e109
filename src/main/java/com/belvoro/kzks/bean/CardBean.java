package com.belvoro.kzks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cart list (ShopCartList). Data holds the rows and the shop's freight rule: SendMoney is charged
 * when the selected weight stays below QsWeight (斤).
 */
public class CardBean {

    private int ResultCode;
    private String Msg;
    private int Total;
    private DataBean Data;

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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String SendMoney;
        private String QsWeight;
        private List<ListBean> List;

        public String getSendMoney() {
            return SendMoney;
        }

        public void setSendMoney(String SendMoney) {
            this.SendMoney = SendMoney;
        }

        public String getQsWeight() {
            return QsWeight;
        }

        public void setQsWeight(String QsWeight) {
            this.QsWeight = QsWeight;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One cart row: the same goods fields as a group-buy row (SpellGoodsBean, whose quantity
         * key is the lower-case "num"), plus the row's CartId and the client-side selection flag.
         * Rows travel in an Intent (extra "bean"), hence Serializable.
         */
        public static class ListBean extends SpellGoodsBean implements Serializable {

            private String CartId;
            /**
             * Client-side only, false after loading. isChick/setChick make the property "chick".
             */
            private boolean isChick;

            public String getCartId() {
                return CartId;
            }

            public void setCartId(String CartId) {
                this.CartId = CartId;
            }

            public boolean isChick() {
                return isChick;
            }

            public void setChick(boolean chick) {
                isChick = chick;
            }
        }
    }
}
