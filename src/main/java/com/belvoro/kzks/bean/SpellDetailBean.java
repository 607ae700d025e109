/*
 * Holds a result whose DataBean groups one PtorderBean, a Balance string, and two lists: dplist of
 * DplistBean and bglist of BglistBean. DplistBean and BglistBean declare the same eighteen String
 * fields with the same accessors, and SpellGoodsBean repeats that set again. The three are
 * unrelated types, though, so moving an entry from one to another means copying it field by field.
 * PtorderBean has the same five fields as PtShopBean's ProlistBean, also as a separate type, and
 * nothing here computes or checks a value.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class SpellDetailBean {

    /**
     * Primitive int, so an unset code reads as 0, the same as a code set to 0.
     */
    private int ResultCode;
    private String Msg;
    /**
     * Null until setData is called; check it before reaching ptorder, Balance or either list.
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
         * A single object rather than a list, and null until setPtorder is called.
         */
        private PtorderBean ptorder;
        /**
         * Stored as a String, so using it as an amount needs parsing and must handle null or
         * non-numeric text.
         */
        private String Balance;
        private List<DplistBean> dplist;
        private List<BglistBean> bglist;

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        public PtorderBean getPtorder() {
            return ptorder;
        }

        public void setPtorder(PtorderBean ptorder) {
            this.ptorder = ptorder;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this object; null
         * if never set.
         */
        public List<BglistBean> getBglist() {
            return bglist;
        }

        public void setBglist(List<BglistBean> bglist) {
            this.bglist = bglist;
        }

        /**
         * Same as getBglist: the stored list itself is returned, or null.
         */
        public List<DplistBean> getDplist() {
            return dplist;
        }

        public void setDplist(List<DplistBean> dplist) {
            this.dplist = dplist;
        }

        /**
         * Every one of the eighteen fields is a String, including those named for prices, weights
         * and totals. TotalWeight and TotalMoney are stored values, not computed from Weight,
         * Price or num, and nothing here keeps them consistent.
         */
        public static class DplistBean {

            private String QgNum;
            private String ProUnitId;
            private String BaseUnit;
            private String Unit;
            private String TotalWeight;
            private String TotalMoney;
            private String LgNum;
            private String HgNum;
            private String Weight;
            private String Price;
            private String Title;
            private String MainImg;
            private String Id;
            private String GoodId;
            /**
             * The only field whose name starts lower-case, though its accessors follow the same
             * getNum and setNum pattern as the rest.
             */
            private String num;
            /**
             * OverId, OverMoney and OverName are three independent strings; setting one neither
             * fills nor clears the others.
             */
            private String OverId;
            private String OverMoney;
            private String OverName;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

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

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }


            public String getGoodId() {
                return GoodId;
            }

            public void setGoodId(String GoodId) {
                this.GoodId = GoodId;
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

            public String getQgNum() {
                return QgNum;
            }

            public void setQgNum(String QgNum) {
                this.QgNum = QgNum;
            }

            public String getProUnitId() {
                return ProUnitId;
            }

            public void setProUnitId(String ProUnitId) {
                this.ProUnitId = ProUnitId;
            }

            public String getBaseUnit() {
                return BaseUnit;
            }

            public void setBaseUnit(String BaseUnit) {
                this.BaseUnit = BaseUnit;
            }

            public String getTotalWeight() {
                return TotalWeight;
            }

            public void setTotalWeight(String TotalWeight) {
                this.TotalWeight = TotalWeight;
            }

            public String getOverId() {
                return OverId;
            }

            public void setOverId(String OverId) {
                this.OverId = OverId;
            }

            public String getOverMoney() {
                return OverMoney;
            }

            public void setOverMoney(String OverMoney) {
                this.OverMoney = OverMoney;
            }

            public String getOverName() {
                return OverName;
            }

            public void setOverName(String OverName) {
                this.OverName = OverName;
            }

            public String getLgNum() {
                return LgNum;
            }

            public void setLgNum(String LgNum) {
                this.LgNum = LgNum;
            }

            public String getHgNum() {
                return HgNum;
            }

            public void setHgNum(String HgNum) {
                this.HgNum = HgNum;
            }
        }


        /**
         * Declares the same eighteen fields as DplistBean, but separately, so a field added to or
         * removed from one is not reflected in the other or in SpellGoodsBean; keep the three in
         * step by hand when the set changes.
         */
        public static class BglistBean {

            private String QgNum;
            private String ProUnitId;
            private String BaseUnit;
            private String Unit;
            private String TotalWeight;
            /**
             * Like DplistBean, TotalMoney and TotalWeight are stored as given and not derived from
             * Price, Weight or num.
             */
            private String TotalMoney;
            private String LgNum;
            private String HgNum;
            private String Weight;
            private String Price;
            private String Title;
            private String MainImg;
            private String Id;
            private String GoodId;
            private String num;
            private String OverId;
            private String OverMoney;
            private String OverName;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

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

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }


            public String getGoodId() {
                return GoodId;
            }

            public void setGoodId(String GoodId) {
                this.GoodId = GoodId;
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

            public String getQgNum() {
                return QgNum;
            }

            public void setQgNum(String QgNum) {
                this.QgNum = QgNum;
            }

            public String getProUnitId() {
                return ProUnitId;
            }

            public void setProUnitId(String ProUnitId) {
                this.ProUnitId = ProUnitId;
            }

            public String getBaseUnit() {
                return BaseUnit;
            }

            public void setBaseUnit(String BaseUnit) {
                this.BaseUnit = BaseUnit;
            }

            public String getTotalWeight() {
                return TotalWeight;
            }

            public void setTotalWeight(String TotalWeight) {
                this.TotalWeight = TotalWeight;
            }

            public String getOverId() {
                return OverId;
            }

            public void setOverId(String OverId) {
                this.OverId = OverId;
            }

            public String getOverMoney() {
                return OverMoney;
            }

            public void setOverMoney(String OverMoney) {
                this.OverMoney = OverMoney;
            }

            public String getOverName() {
                return OverName;
            }

            public void setOverName(String OverName) {
                this.OverName = OverName;
            }

            public String getLgNum() {
                return LgNum;
            }

            public void setLgNum(String LgNum) {
                this.LgNum = LgNum;
            }

            public String getHgNum() {
                return HgNum;
            }

            public void setHgNum(String HgNum) {
                this.HgNum = HgNum;
            }
        }

        /**
         * Holds the single order record of this DataBean, with five String fields matching
         * PtShopBean's ProlistBean; a value from one has to be copied field by field into the
         * other.
         */
        public static class PtorderBean {
            private String QgNum;
            private String ProNames;
            private String Title;
            private String MainImg;
            private String Id;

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

            public void setProNames(String ProNames) {
                this.ProNames = ProNames;
            }
        }
    }
}
