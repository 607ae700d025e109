package com.belvoro.kzks.bean;

import java.io.Serializable;

/**
 * One deposit line (押框): name, deposit per piece and count. Built on the client only and sent
 * on in the Intent extra "listOver", hence Serializable.
 */
public class OverBean implements Serializable {

    private String Title;
    private String Price;
    private String Num;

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

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }
}
