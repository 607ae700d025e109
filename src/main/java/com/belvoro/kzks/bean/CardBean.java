package com.belvoro.kzks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cart list (ShopCartList). Data holds the rows and the shop's freight rule: SendMoney is charged
 * when the selected weight stays below QsWeight (斤).
 */
public class CardBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String SendMoney;
        private String QsWeight;
        private List<ListBean> List;

        public String getSendMoney() {
            return SendMoney;
        }

        public String getQsWeight() {
            return QsWeight;
        }

        public List<ListBean> getList() {
            return List;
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

            public boolean isChick() {
                return isChick;
            }

            public void setChick(boolean chick) {
                isChick = chick;
            }
        }
    }
}
