/*
 * Describes one product in three nested levels: the result wrapper holds a DataBean, which holds
 * one ProlistBean, which holds the product's text fields and a list of DetailListBean entries for
 * its units. Each level is reached through its getter and is null until it is set, so a reader
 * going from getData to getProlist to getDetailList must check each step. In this file only the
 * innermost type is Serializable; the outer types are not.
 */
package com.belvoro.kzks.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean {

    /**
     * ResultCode and Total are ints, so when they are never set they read as 0 rather than null.
     */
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * Wraps a single prolist and adds no fields of its own, so the product sits one level further
     * down than Data.
     */
    public static class DataBean {

        private ProlistBean prolist;

        public ProlistBean getProlist() {
            return prolist;
        }

        public void setProlist(ProlistBean prolist) {
            this.prolist = prolist;
        }

        public static class ProlistBean {

            private String MainImg;
            private String Id;
            /**
             * This Price belongs to the product as a whole and is a separate field from
             * DetailListBean's Price; setting one leaves the other as it was.
             */
            private String Price;
            private String Title;
            private String Unit;
            private String SaleNum;
            private String IsQd;
            /**
             * Unit and Units are two distinct fields that differ only by a trailing s, so mixing
             * up their accessors reads or writes the other one without any error.
             */
            private String Units;
            private String Dis;
            private String ShowImg;
            private String Content;
            private String QRcode;
            /**
             * Starts lowercase unlike its neighbours; its accessors are getShopCount and
             * setShopCount.
             */
            private String shopCount;
            /**
             * Null until setDetailList is called; getDetailList returns the stored list itself, so
             * adding to that list changes this product.
             */
            private List<DetailListBean> DetailList;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getMainImg() {
                return MainImg;
            }

            public void setMainImg(String mainImg) {
                MainImg = mainImg;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(String saleNum) {
                SaleNum = saleNum;
            }

            public String getIsQd() {
                return IsQd;
            }

            public void setIsQd(String isQd) {
                IsQd = isQd;
            }

            public String getUnits() {
                return Units;
            }

            public void setUnits(String units) {
                Units = units;
            }

            public String getDis() {
                return Dis;
            }

            public void setDis(String dis) {
                Dis = dis;
            }

            public String getShowImg() {
                return ShowImg;
            }

            public void setShowImg(String showImg) {
                ShowImg = showImg;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getQRcode() {
                return QRcode;
            }

            public void setQRcode(String qRcode) {
                QRcode = qRcode;
            }

            public String getShopCount() {
                return shopCount;
            }

            public void setShopCount(String shopCount) {
                this.shopCount = shopCount;
            }

            public List<DetailListBean> getDetailList() {
                return DetailList;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                DetailList = detailList;
            }

            /**
             * Implements Serializable, and every field is a String, so an entry can go through
             * Java serialization on its own. Because the class is static, it keeps no reference to
             * an enclosing ProlistBean, so serializing an entry does not pull in that
             * non-serializable class. No serialVersionUID is declared, so the runtime computes one
             * from the class shape, and adding or renaming a field changes it and stops older
             * serialized entries from reading back.
             */
            public static class DetailListBean implements Serializable {

                private String ProUnitId;
                private String Unit;
                private String Weight;
                private String Money;
                /**
                 * Price, Money and DzPrice are three separate price-like strings on one unit
                 * entry, and nothing here derives any one of them from the others.
                 */
                private String Price;
                private String QgNum;
                private String CartNum;
                private String Dz;
                private String DzPrice;
                /**
                 * Declared last but accessed first; member order does not matter.
                 */
                private String baseUnit;

                public String getBaseUnit() {
                    return baseUnit;
                }

                public void setBaseUnit(String baseUnit) {
                    this.baseUnit = baseUnit;
                }

                public String getProUnitId() {
                    return ProUnitId;
                }

                public void setProUnitId(String ProUnitId) {
                    this.ProUnitId = ProUnitId;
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

                public String getMoney() {
                    return Money;
                }

                public void setMoney(String Money) {
                    this.Money = Money;
                }

                public String getPrice() {
                    return Price;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                public String getQgNum() {
                    return QgNum;
                }

                public void setQgNum(String QgNum) {
                    this.QgNum = QgNum;
                }

                public String getCartNum() {
                    return CartNum;
                }

                public void setCartNum(String CartNum) {
                    this.CartNum = CartNum;
                }

                public String getDz() {
                    return Dz;
                }

                public void setDz(String Dz) {
                    this.Dz = Dz;
                }

                public String getDzPrice() {
                    return DzPrice;
                }

                public void setDzPrice(String DzPrice) {
                    this.DzPrice = DzPrice;
                }
            }
        }
    }
}
