/*
 * Holds a result whose DataBean carries a list of OrderBean entries, and each OrderBean carries
 * its own list of ListBean lines, giving three levels: result, orders and lines. Order-level
 * values such as DownTime, State, SaleNum and RealMoney are Strings stored as given, not derived
 * from the lines. Every setter here writes through this and assigns the argument unchanged.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class ThOrderListBean {

    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int ResultCode;
    private String Msg;
    /**
     * Null until setData is called, and getData().getOrder() needs its own null check as well.
     */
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

        private List<OrderBean> order;

        /**
         * Returns the stored list itself, not a copy; null if setOrder was never called.
         */
        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * A raw String, so ordering or comparing orders by it needs parsing first.
             */
            private String DownTime;
            private String Id;
            private String OrderNum;
            /**
             * A String, so tests on it must use equals rather than ==, which only compares
             * references.
             */
            private String State;
            private String SaleNum;
            /**
             * Not computed from the lines' GPrice and GrealNum; the two can disagree, and nothing
             * here reconciles them.
             */
            private String RealMoney;
            private String Remark;
            /**
             * Because this field is named List, inside OrderBean a name in expression position
             * resolves to the field before the type. List.of(...) written here would therefore
             * mean this field, not java.util.List, while type positions such as List<ListBean>
             * still mean the interface.
             */
            private List<ListBean> List;

            public String getDownTime() {
                return DownTime;
            }

            public void setDownTime(String DownTime) {
                this.DownTime = DownTime;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(String OrderNum) {
                this.OrderNum = OrderNum;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(String SaleNum) {
                this.SaleNum = SaleNum;
            }

            public String getRealMoney() {
                return RealMoney;
            }

            public void setRealMoney(String RealMoney) {
                this.RealMoney = RealMoney;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> List) {
                this.List = List;
            }

            /**
             * One line of an order; all six G-prefixed fields are Strings, so GPrice and GrealNum
             * need parsing and a null check before arithmetic.
             */
            public static class ListBean {

                private String GId;
                private String GMainImg;
                private String GName;
                private String GrealNum;
                private String GPrice;
                private String GBaseUnit;

                public String getGId() {
                    return GId;
                }

                public void setGId(String GId) {
                    this.GId = GId;
                }

                public String getGMainImg() {
                    return GMainImg;
                }

                public void setGMainImg(String GMainImg) {
                    this.GMainImg = GMainImg;
                }

                public String getGName() {
                    return GName;
                }

                public void setGName(String GName) {
                    this.GName = GName;
                }

                public String getGrealNum() {
                    return GrealNum;
                }

                public void setGrealNum(String GrealNum) {
                    this.GrealNum = GrealNum;
                }

                public String getGPrice() {
                    return GPrice;
                }

                public void setGPrice(String GPrice) {
                    this.GPrice = GPrice;
                }

                public String getGBaseUnit() {
                    return GBaseUnit;
                }

                public void setGBaseUnit(String GBaseUnit) {
                    this.GBaseUnit = GBaseUnit;
                }
            }
        }
    }
}
