package com.belvoro.kzks.bean;

/**
 * Balance payment history (MyWaterList): the current balance and the movements, newest first.
 * The list key is the lower-case "water".
 */
public class BalanceBean {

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

        private String Balance;
        private java.util.List<WaterBean> water;

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public java.util.List<WaterBean> getWater() {
            return water;
        }

        public void setWater(java.util.List<WaterBean> water) {
            this.water = water;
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

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getReason() {
                return Reason;
            }

            public void setReason(String Reason) {
                this.Reason = Reason;
            }

            public String getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(String OrderNum) {
                this.OrderNum = OrderNum;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCurrentMoney() {
                return CurrentMoney;
            }

            public void setCurrentMoney(String CurrentMoney) {
                this.CurrentMoney = CurrentMoney;
            }
        }
    }
}
