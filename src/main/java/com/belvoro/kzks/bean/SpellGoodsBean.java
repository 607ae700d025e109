/*
 * Holds one entry as eighteen String fields, with the same names and accessors as
 * SpellDetailBean's DplistBean and BglistBean, but as a top-level class that implements
 * Serializable. Every field is a String, so the whole object serializes without extra handling,
 * and no getter or setter transforms or checks a value.
 */
package com.belvoro.kzks.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances written earlier then fail to read back
 * with InvalidClassException.
 */
public class SpellGoodsBean implements Serializable {

    private String QgNum;
    private String ProUnitId;
    private String BaseUnit;
    private String Unit;
    private String TotalWeight;
    /**
     * TotalMoney and TotalWeight are stored as given and not computed from Price, Weight or num,
     * so nothing here keeps them consistent.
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
    /**
     * Kept as a String like every other field, so using it as a count needs parsing and must
     * handle null.
     */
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
