package com.belvoro.kzks.bean;

/**
 * Answer of the picture upload. Unlike the other answers its keys are lower case: code (0 =
 * success) and data.src, the URLs of the stored pictures joined by ",".
 */
public class UploadImgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String src;

        public String getSrc() {
            return src;
        }
    }
}
