package com.belvoro.kzks.bean;

/**
 * The bare answer of the write endpoints: a result code (0 = success) and a message to show.
 * Gson maps the JSON keys ResultCode, Msg and Total by field name.
 */
public class BaseBean {

    private int ResultCode;
    private String Msg;
    private int Total;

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
}
