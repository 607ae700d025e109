package com.belvoro.kzks.bean;

/**
 * One banner page: the picture's URL.
 */
public class BannerBean {

    private String imgUrl;

    public BannerBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
