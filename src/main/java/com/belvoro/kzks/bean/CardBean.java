package com.belvoro.kzks.bean;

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
         * Rows travel in an Intent (extra "bean"): SpellGoodsBean is Serializable.
         */
        public static class ListBean extends SpellGoodsBean {

            private String CartId;
            /**
             * 选中 (the row's tick)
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
