/*
 * Holds a result code, two count values kept as text and a list of payment records, each with
 * amounts, ids, names, a type and a time, all as strings. Unlike the other beans here it has no
 * message or total field, and its list field is the lowercase data rather than Data. Values go in
 * through the setters and come out of the getters unchanged.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class FrozenMoneyBean {

    /**
     * count and countstr are separate strings, and nothing here keeps them consistent, so a caller
     * that sets one must set the other itself.
     */
    private String count;
    private int ResultCode;
    private String countstr;
    /**
     * Returns and stores the list reference itself; it is null until setData is called.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCountstr() {
        return countstr;
    }

    public void setCountstr(String countstr) {
        this.countstr = countstr;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * PayMoney, OverPrice and Num are text, so they must be parsed before any arithmetic, and
         * parsing a null or non-numeric value throws.
         */
        private String PayMoney;
        private String PayTime;
        private String Id;
        private String OrderNum;
        private String Type;
        private String OverId;
        private String OverName;
        private String OverPrice;
        private String Num;

        /**
         * The accessors are declared in a different order from the fields, which has no effect in
         * Java.
         */
        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String orderNum) {
            OrderNum = orderNum;
        }

        public String getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(String payMoney) {
            PayMoney = payMoney;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getOverId() {
            return OverId;
        }

        public void setOverId(String overId) {
            OverId = overId;
        }

        public String getOverPrice() {
            return OverPrice;
        }

        public void setOverPrice(String overPrice) {
            OverPrice = overPrice;
        }

        public String getOverName() {
            return OverName;
        }

        public void setOverName(String overName) {
            OverName = overName;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String payTime) {
            PayTime = payTime;
        }
    }
}
