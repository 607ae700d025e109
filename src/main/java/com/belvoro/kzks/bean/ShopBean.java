/*
 * Holds a result with ResultCode, Msg, Total and a DataBean whose cartCount sits beside a list of
 * ProlistBean rows that go two levels deeper. Each row has its own Price and Unit plus a
 * DetailList of DetailListBean entries with their own Price, Unit, Weight and Money. The rows also
 * carry two boolean flags, isShow and isShowDiscount, and a hint string, which start as false,
 * false and null. Everything is a plain field with a getter and setter, and the toString methods
 * of the two innermost types are the only other code.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class ShopBean {

    /**
     * Primitive int, so an unset code reads as 0, the same as a code set to 0.
     */
    private int ResultCode;
    private String Msg;
    /**
     * Null until setData is called; check it before calling getProlist on it.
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

        private String cartCount;
        private List<ProlistBean> prolist;

        public String getCartCount() {
            return cartCount;
        }

        public void setCartCount(String cartCount) {
            this.cartCount = cartCount;
        }

        /**
         * Returns the stored list itself, not a copy, and null if setProlist was never called.
         */
        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        /**
         * Price and Unit exist both on this row and on each DetailListBean; they are stored
         * independently and nothing in these classes keeps them in step. Every amount here is a
         * String and needs parsing before arithmetic.
         */
        public static class ProlistBean {

            private String Id;
            private String MainImg;
            private String Price;
            private String Title;
            private String Unit;
            private String SaleNum;
            private String IsQd;
            private String Units;
            private String Dis;
            private String Imgurl;
            private String classtypeid;
            /**
             * Primitive boolean, false until setShow is called; its accessors are isShow() and
             * setShow(), so the setter name drops the is prefix of the field.
             */
            private boolean isShow;
            private List<DetailListBean> DetailList;
            /**
             * Also false by default; the accessors are isShowDiscount() and setShowDiscount(),
             * again without the is prefix on the setter.
             */
            private boolean isShowDiscount;
            private String hint;
            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public boolean isShowDiscount() {
                return isShowDiscount;
            }

            public void setShowDiscount(boolean showDiscount) {
                isShowDiscount = showDiscount;
            }

            public String getClasstypeid() {
                return classtypeid;
            }

            public void setClasstypeid(String classtypeid) {
                this.classtypeid = classtypeid;
            }

            public String getImgurl() {
                return Imgurl;
            }

            public void setImgurl(String imgurl) {
                Imgurl = imgurl;
            }

            /**
             * Builds a one-line dump by string concatenation covering Id through Dis, isShow and
             * DetailList, but not Imgurl, classtypeid, isShowDiscount or hint. Null Strings print
             * as null inside the quotes, so a row with only Id set to "7" starts
             * ProlistBean{Id='7', MainImg='null', and ends isShow=false, DetailList=null}. A
             * non-null DetailList prints through List.toString, which calls
             * DetailListBean.toString for each entry.
             */
            @Override
            public String toString() {
                return "ProlistBean{" +
                        "Id='" + Id + '\'' +
                        ", MainImg='" + MainImg + '\'' +
                        ", Price='" + Price + '\'' +
                        ", Title='" + Title + '\'' +
                        ", Unit='" + Unit + '\'' +
                        ", SaleNum='" + SaleNum + '\'' +
                        ", IsQd='" + IsQd + '\'' +
                        ", Units='" + Units + '\'' +
                        ", Dis='" + Dis + '\'' +
                        ", isShow=" + isShow +
                        ", DetailList=" + DetailList +
                        '}';
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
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

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(String SaleNum) {
                this.SaleNum = SaleNum;
            }

            public String getIsQd() {
                return IsQd;
            }

            public void setIsQd(String IsQd) {
                this.IsQd = IsQd;
            }

            public String getUnits() {
                return Units;
            }

            public void setUnits(String Units) {
                this.Units = Units;
            }

            public String getDis() {
                return Dis;
            }

            public void setDis(String Dis) {
                this.Dis = Dis;
            }

            /**
             * Returns the stored list itself, so edits through it change this row; null if
             * setDetailList was never called.
             */
            public List<DetailListBean> getDetailList() {
                return DetailList;
            }

            public void setDetailList(List<DetailListBean> DetailList) {
                this.DetailList = DetailList;
            }

            /**
             * One entry of a row's DetailList; all eight fields are Strings, including Price,
             * Weight, Money and CartNum, so numeric use needs parsing and a null check.
             */
            public static class DetailListBean {

                private String ProUnitId;
                private String Unit;
                private String Weight;
                private String Money;
                private String QgNum;
                private String CartNum;
                private String Price;
                private String baseUnit;

                public String getBaseUnit() {
                    return baseUnit;
                }

                public void setBaseUnit(String baseUnit) {
                    this.baseUnit = baseUnit;
                }

                public String getPrice() {
                    return Price;
                }

                public void setPrice(String price) {
                    Price = price;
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

                /**
                 * Prints ProUnitId, Unit, Weight, Money, QgNum and CartNum, but not Price or
                 * baseUnit; with only Unit set to "x" the result is
                 * DetailListBean{ProUnitId='null', Unit='x', Weight='null', Money='null',
                 * QgNum='null', CartNum='null'}.
                 */
                @Override
                public String toString() {
                    return "DetailListBean{" +
                            "ProUnitId='" + ProUnitId + '\'' +
                            ", Unit='" + Unit + '\'' +
                            ", Weight='" + Weight + '\'' +
                            ", Money='" + Money + '\'' +
                            ", QgNum='" + QgNum + '\'' +
                            ", CartNum='" + CartNum + '\'' +
                            '}';
                }
            }
        }
    }
}
