/*
 * Holds a result code, a message, a total count and a list of records, each with an id, a second
 * user id, a name and a deletion flag, all as strings. Nothing is checked or derived: values go in
 * through the setters and come back out of the getters unchanged.
 */
package com.belvoro.kzks.bean;

import java.util.List;

public class ComPlainBean {

    /**
     * Being an int, an unset code reads as 0, so a real 0 cannot be told apart from a code that
     * was never set.
     */
    private int ResultCode;
    private String Msg;
    private int Total;
    private List<DataBean> Data;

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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String TsysUserId;
        private String Name;
        private String IsDel;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTsysUserId() {
            return TsysUserId;
        }

        public void setTsysUserId(String TsysUserId) {
            this.TsysUserId = TsysUserId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIsDel() {
            return IsDel;
        }

        public void setIsDel(String IsDel) {
            this.IsDel = IsDel;
        }
    }
}
