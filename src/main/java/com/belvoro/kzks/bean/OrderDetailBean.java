/*
 * Holds one order's detail: the result wrapper carries a DataBean with a balance, one OrderBean of
 * order-level fields and a list of ListBean goods lines. OrderBean covers contact details, an
 * address, coordinates, several money amounts, two weights, a state and several time fields. Every
 * value, including times and coordinates, is a String, so ordering, comparing or adding values
 * needs parsing first. The class does no computation; values pass through the setters and getters
 * unchanged.
 */
package com.belvoro.kzks.bean;

public class OrderDetailBean {

    private int ResultCode;
    private String Msg;
    /**
     * Data is a single object here and is null until it is set, so a reader must check it before
     * calling getOrder or getList.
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
         * This Balance sits beside the order, not inside it; OrderBean here has no balance field
         * of its own.
         */
        private String Balance;
        private OrderBean order;
        /**
         * The field is named List and its type is written as the fully qualified java.util.List
         * because this file imports nothing. In a type position the name still resolves to the
         * interface, so the field name does not clash with it.
         */
        private java.util.List<ListBean> List;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        /**
         * Returns the stored list itself, so changes made through it reach this object; it is null
         * until setList is called.
         */
        public java.util.List<ListBean> getList() {
            return List;
        }

        public void setList(java.util.List<ListBean> list) {
            List = list;
        }

        /**
         * A goods line of the order. It is a different class from OrderListBean's ListBean, which
         * has the same simple name, and it adds GrealNum, GrealPrice and ProMoney. Outside code
         * must name it through its enclosing classes, as OrderDetailBean.DataBean.ListBean, to
         * pick this one.
         */
        public static class ListBean {

            /**
             * GPrice and GrealPrice, like GNum and GrealNum, are separate pairs; nothing here
             * derives one from the other or keeps them equal.
             */
            private String GPrice;
            private String GrealNum;
            private String ProMoney;
            /**
             * This TotalMoney is per line and separate from OrderBean's TotalMoney; nothing here
             * sums the lines into the order value.
             */
            private String TotalMoney;
            private String GName;
            private String GId;
            private String Unit;
            private String GrealPrice;
            private String Weight;
            private String GBaseUnit;
            private String GMainImg;
            private String GNum;

            public String getGId() {
                return GId;
            }

            public void setGId(String gId) {
                GId = gId;
            }

            public String getGMainImg() {
                return GMainImg;
            }

            public void setGMainImg(String gMainImg) {
                GMainImg = gMainImg;
            }

            public String getGName() {
                return GName;
            }

            public void setGName(String gName) {
                GName = gName;
            }

            public String getGNum() {
                return GNum;
            }

            public void setGNum(String gNum) {
                GNum = gNum;
            }

            public String getGPrice() {
                return GPrice;
            }

            public void setGPrice(String gPrice) {
                GPrice = gPrice;
            }

            public String getGBaseUnit() {
                return GBaseUnit;
            }

            public void setGBaseUnit(String gBaseUnit) {
                GBaseUnit = gBaseUnit;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getWeight() {
                return Weight;
            }

            public void setWeight(String weight) {
                Weight = weight;
            }

            public String getProMoney() {
                return ProMoney;
            }

            public void setProMoney(String proMoney) {
                ProMoney = proMoney;
            }

            public String getGrealPrice() {
                return GrealPrice;
            }

            public void setGrealPrice(String grealPrice) {
                GrealPrice = grealPrice;
            }

            public String getGrealNum() {
                return GrealNum;
            }

            public void setGrealNum(String grealNum) {
                GrealNum = grealNum;
            }

            public String getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                TotalMoney = totalMoney;
            }
        }

        /**
         * Order-level fields of the detail view, all strings; unlike OrderListBean's OrderBean, it
         * has no Balance, Count or List field.
         */
        public static class OrderBean {

            /**
             * The time fields are strings, so sorting them as text matches time order only if
             * their format sorts that way; parse them before comparing.
             */
            private String DownTime;
            private String FaHuoTime;
            private String ShouHuoTime;
            private String Id;
            private String IsShopConfim;
            /**
             * Lat and Lng are text, so a map or distance calculation must parse them first, and
             * Double.parseDouble throws on a null or non-numeric value.
             */
            private String Lat;
            private String LinkMan;
            private String LinkTel;
            private String Lng;
            private String OrderNum;
            private String OrderWay;
            /**
             * PayMoney, RealMoney, TotalMoney, UserMoney, TMoney, YaMoney, SendMoney and
             * PriceDifference are independent strings. The class neither computes nor checks any
             * relation among them, so changing one leaves the others as they were.
             */
            private String PayMoney;
            private String PayTime;
            private String PayType;
            private String RealMoney;
            private String RealWeight;
            private String Remark;
            /**
             * State is text, so it must be compared with equals rather than ==, because == on
             * strings compares references, not contents.
             */
            private String State;
            private String TMoney;
            private String TotalMoney;
            private String UserId;
            private String UserMoney;
            /**
             * Weight and RealWeight are separate fields; setting one does not update the other.
             */
            private String Weight;
            private String YaMoney;
            private String SendMoney;
            private String FullAddress;
            private String PriceDifference;

            /**
             * The accessors are grouped in a different order from the fields; member order has no
             * effect, so a new field just needs its own getter and setter added anywhere in the
             * class.
             */
            public String getOrderWay() {
                return OrderWay;
            }

            public void setOrderWay(String orderWay) {
                OrderWay = orderWay;
            }

            public String getLng() {
                return Lng;
            }

            public void setLng(String lng) {
                Lng = lng;
            }

            public String getLat() {
                return Lat;
            }

            public void setLat(String lat) {
                Lat = lat;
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

            public String getRealWeight() {
                return RealWeight;
            }

            public void setRealWeight(String realWeight) {
                RealWeight = realWeight;
            }

            public String getTMoney() {
                return TMoney;
            }

            public void setTMoney(String tMoney) {
                TMoney = tMoney;
            }

            public String getSendMoney() {
                return SendMoney;
            }

            public void setSendMoney(String sendMoney) {
                SendMoney = sendMoney;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public void setLinkMan(String linkMan) {
                LinkMan = linkMan;
            }

            public String getLinkTel() {
                return LinkTel;
            }

            public void setLinkTel(String linkTel) {
                LinkTel = linkTel;
            }

            public String getFullAddress() {
                return FullAddress;
            }

            public void setFullAddress(String fullAddress) {
                FullAddress = fullAddress;
            }

            public String getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(String orderNum) {
                OrderNum = orderNum;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getDownTime() {
                return DownTime;
            }

            public void setDownTime(String downTime) {
                DownTime = downTime;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String payTime) {
                PayTime = payTime;
            }

            public String getFaHuoTime() {
                return FaHuoTime;
            }

            public void setFaHuoTime(String faHuoTime) {
                FaHuoTime = faHuoTime;
            }

            public String getShouHuoTime() {
                return ShouHuoTime;
            }

            public void setShouHuoTime(String shouHuoTime) {
                ShouHuoTime = shouHuoTime;
            }

            public String getPayMoney() {
                return PayMoney;
            }

            public void setPayMoney(String payMoney) {
                PayMoney = payMoney;
            }

            public String getState() {
                return State;
            }

            public void setState(String state) {
                State = state;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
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

            public String getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                TotalMoney = totalMoney;
            }

            public String getUserMoney() {
                return UserMoney;
            }

            public void setUserMoney(String userMoney) {
                UserMoney = userMoney;
            }

        }
    }
}
