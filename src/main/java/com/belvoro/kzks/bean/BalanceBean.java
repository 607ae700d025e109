package com.belvoro.kzks.bean;

/**
 * Balance payment history (MyWaterList): the current balance and the movements, newest first.
 * The list key is the lower-case "water".
 */
public class BalanceBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String Balance;
        private java.util.List<WaterBean> water;

        public String getBalance() {
            return Balance;
        }

        public java.util.List<WaterBean> getWater() {
            return water;
        }

        /**
         * One movement. Type "0" is income; any other type carries its own sign in Money.
         */
        public static class WaterBean {

            private String Type;
            private String Money;
            private String Remark;
            private String Reason;
            private String OrderNum;
            private String CreateTime;
            private String CurrentMoney;

            public String getType() {
                return Type;
            }

            public String getMoney() {
                return Money;
            }

            public String getRemark() {
                return Remark;
            }

            public String getReason() {
                return Reason;
            }

            public String getOrderNum() {
                return OrderNum;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getCurrentMoney() {
                return CurrentMoney;
            }
        }
    }
}
