/*
 * Holds a result whose DataBean is a flat set of fourteen String fields for one user, covering
 * Balance, HeadImg, NickName, CardId, several fields named Is or is, and five short-named fields
 * dfk, dfh, dsh, dpj and ywc. Each field has a plain getter and setter, and none of them converts,
 * checks or relates values, so every flag and amount stays as text.
 */
package com.belvoro.kzks.bean;

public class UserCenterBean {

    /**
     * Primitive int, so an unset code reads as 0, the same as a code set to 0.
     */
    private int ResultCode;
    private String Msg;
    /**
     * Null until setData is called; check it before reading any user field.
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
         * Kept as a String, so arithmetic on it needs parsing and must handle null or non-numeric
         * text.
         */
        private String Balance;
        private String HeadImg;
        private String NickName;
        /**
         * IsBindCard, IsSetPayPass, IsVip, isBindTel and IsPay are Strings rather than booleans,
         * so tests on them compare text with equals and must handle null; this class fixes no set
         * of allowed values.
         */
        private String IsBindCard;
        private String CardId;
        private String IsSetPayPass;
        private String IsVip;
        /**
         * Unlike the other Is fields, this one starts lower-case, yet its getter is still
         * getIsBindTel, so the accessor name alone does not show the field's spelling; check the
         * field before renaming.
         */
        private String isBindTel;
        /**
         * dfk, dfh, dsh, dpj and ywc are five independent Strings, each with its own getter and
         * setter; nothing here sums them or ties them together.
         */
        private String dfk;
        private String dfh;
        private String dsh;
        private String dpj;
        private String ywc;
        private String IsPay;

        public String getIsSetPayPass() {
            return IsSetPayPass;
        }

        public void setIsSetPayPass(String isSetPayPass) {
            IsSetPayPass = isSetPayPass;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String headImg) {
            HeadImg = headImg;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getIsBindCard() {
            return IsBindCard;
        }

        public void setIsBindCard(String isBindCard) {
            IsBindCard = isBindCard;
        }

        public String getIsBindTel() {
            return isBindTel;
        }

        public void setIsBindTel(String isBindTel) {
            this.isBindTel = isBindTel;
        }

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String cardId) {
            CardId = cardId;
        }
    public String getDfk() {
            return dfk;
        }

        public void setDfk(String dfk) {
            this.dfk = dfk;
        }

        public String getDfh() {
            return dfh;
        }

        public void setDfh(String dfh) {
            this.dfh = dfh;
        }

        public String getDsh() {
            return dsh;
        }

        public void setDsh(String dsh) {
            this.dsh = dsh;
        }

        public String getDpj() {
            return dpj;
        }

        public void setDpj(String dpj) {
            this.dpj = dpj;
        }

        public String getYwc() {
            return ywc;
        }

        public void setYwc(String ywc) {
            this.ywc = ywc;
        }

        public String getIsPay() {
            return IsPay;
        }

        public void setIsPay(String isPay) {
            IsPay = isPay;
        }
    }

}
