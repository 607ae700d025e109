/*
 * Holds a result code, a message, a total and a list of entries, each with an id, a name, content
 * text, a creation time and images, all stored as single strings.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class HistoryComplaintBean {

    private int ResultCode;
    private String Msg;
    private int Total;
    /**
     * Null until setData is called, and getData hands back the stored list itself rather than a
     * copy.
     */
    private List<DataBean> Data;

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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        private String Name;
        private String Id;
        private String Content;
        /**
         * CreateTime is text, so comparing entries by time needs parsing unless the text format
         * happens to sort in time order.
         */
        private String CreateTime;
        /**
         * Images is one String, not a list; if it holds more than one image reference, the caller
         * has to split it, because nothing here does.
         */
        private String Images;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }
    }
}
