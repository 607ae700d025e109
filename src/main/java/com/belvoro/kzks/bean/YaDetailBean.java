package com.belvoro.kzks.bean;

import java.util.List;

/**
 * Deposit lines of one order (GetOverStockDetailByOrder), read with fastjson: it fills the bean
 * through the public no-arg constructors and the setters.
 */
public class YaDetailBean {

    private int ResultCode;
    private List<DataBean> Data;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One deposit item: its name, deposit per piece and the number of pieces.
     */
    public static class DataBean {

        private String OverName;
        private String OverPrice;
        private String GNum;

        public String getOverName() {
            return OverName;
        }

        public void setOverName(String OverName) {
            this.OverName = OverName;
        }

        public String getOverPrice() {
            return OverPrice;
        }

        public void setOverPrice(String OverPrice) {
            this.OverPrice = OverPrice;
        }

        public String getGNum() {
            return GNum;
        }

        public void setGNum(String GNum) {
            this.GNum = GNum;
        }
    }
}
