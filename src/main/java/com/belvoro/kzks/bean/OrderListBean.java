/*
 * Holds a page of orders: the result wrapper carries a DataBean with a balance and a list of
 * OrderBean, and each order carries its own list of ListBean goods lines. An order here holds
 * fewer fields than OrderDetailBean's order, plus a Count and a per-order Balance, all as strings.
 * Nothing is computed; values go in through the setters and come out of the getters unchanged.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class OrderListBean {

    private int ResultCode;
    private String Msg;
    /**
     * Data is one object that in turn holds the order list, so reaching the orders takes
     * getData().getOrder(), and either step may return null.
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

        /**
         * This balance belongs to the whole response and is separate from OrderBean's Balance;
         * nothing keeps the two equal.
         */
        private String Balance;
        /**
         * Despite its singular name, order is a list. Its type is written as java.util.List even
         * though the file imports List, and both forms name the same interface.
         */
        private java.util.List<OrderBean> order;

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        /**
         * Returns the stored list itself, not a copy; it is null until setOrder is called.
         */
        public java.util.List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(java.util.List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            private String PayMoney;
            /**
             * Count is text and is not derived from the List field; nothing here checks it against
             * the actual number of lines.
             */
            private String Count;
            private String State;
            private String Id;
            private String Balance;
            private String OrderNum;
            private String IsShopConfim;
            private String PriceDifference;
            private String RealMoney;
            private String PayType;

            /**
             * The field is named List and typed List<ListBean>; in a type position Java resolves
             * List to the imported interface even with a field of that name in scope, so the two
             * do not clash.
             */
            private List<ListBean> List;

            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> list) {
                List = list;
            }

            public String getPriceDifference() {
                return PriceDifference;
            }

            public void setPriceDifference(String priceDifference) {
                PriceDifference = priceDifference;
            }

            public String getIsShopConfim() {
                return IsShopConfim;
            }

            public void setIsShopConfim(String isShopConfim) {
                IsShopConfim = isShopConfim;
            }

            public String getRealMoney() {
                return RealMoney;
            }

            public void setRealMoney(String realMoney) {
                RealMoney = realMoney;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String payType) {
                PayType = payType;
            }

            /**
             * The field declarations are split around the accessors; instance fields without
             * initializers behave the same wherever they appear in the class body.
             */
            private String OrderWay;

            private String YaMoney;
            private String Weight;

            private String TMoney;
            private String SendMoney;
            private String UserMoney;
            /**
             * TotalMoney, PayMoney, RealMoney and the other amounts are independent strings with
             * no relation kept between them. Summing or comparing them needs parsing, which throws
             * on null or non-numeric text.
             */
            private String TotalMoney;

            public String getOrderWay() {
                return OrderWay;
            }

            public void setOrderWay(String orderWay) {
                OrderWay = orderWay;
            }

            public String getYaMoney() {
                return YaMoney;
            }

            public void setYaMoney(String yaMoney) {
                YaMoney = yaMoney;
            }

            public String getWeight() {
                return Weight;
            }

            public void setWeight(String weight) {
                Weight = weight;
            }

            public String getTMoney() {
                return TMoney;
            }

            /**
             * This setter and those below use this. because the parameter has the same name as the
             * field; without it the assignment would only set the parameter and leave the field
             * unchanged.
             */
            public void setTMoney(String TMoney) {
                this.TMoney = TMoney;
            }

            public String getSendMoney() {
                return SendMoney;
            }

            public void setSendMoney(String sendMoney) {
                SendMoney = sendMoney;
            }

            public String getUserMoney() {
                return UserMoney;
            }

            public void setUserMoney(String userMoney) {
                UserMoney = userMoney;
            }

            public String getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                TotalMoney = totalMoney;
            }

            public String getBalance() {
                return Balance;
            }

            public void setBalance(String Balance) {
                this.Balance = Balance;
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

            /**
             * State is text, so it must be compared with equals rather than ==.
             */
            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getPayMoney() {
                return PayMoney;
            }

            public void setPayMoney(String PayMoney) {
                this.PayMoney = PayMoney;
            }

            public String getCount() {
                return Count;
            }

            public void setCount(String Count) {
                this.Count = Count;
            }

            /**
             * A goods line of a listed order. It lacks the GrealNum, GrealPrice and ProMoney
             * fields found on OrderDetailBean's ListBean of the same simple name, so outside code
             * must qualify it as OrderListBean.DataBean.OrderBean.ListBean.
             */
            public static class ListBean {

                private String GBaseUnit;
                private String GId;
                private String GMainImg;
                private String GName;
                private String Weight;
                private String GNum;

                private String Unit;
                private String GPrice;

                /**
                 * A per-line total, separate from the order's TotalMoney; nothing here adds up the
                 * lines into the order.
                 */
                private String TotalMoney;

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

                public String getGNum() {
                    return GNum;
                }

                public void setGNum(String GNum) {
                    this.GNum = GNum;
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

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public String getWeight() {
                    return Weight;
                }

                public void setWeight(String Weight) {
                    this.Weight = Weight;
                }

                public String getTotalMoney() {
                    return TotalMoney;
                }

                public void setTotalMoney(String TotalMoney) {
                    this.TotalMoney = TotalMoney;
                }
            }

        }
    }
}
