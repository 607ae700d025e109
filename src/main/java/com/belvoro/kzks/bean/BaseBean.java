package com.belvoro.kzks.bean;

/**
 * The bare answer of the write endpoints: a result code (0 = success) and a message to show.
 * Gson maps the JSON keys ResultCode and Msg by field name.
 */
public class BaseBean {

    private int ResultCode;
    private String Msg;

    public int getResultCode() {
        return ResultCode;
    }

    public String getMsg() {
        return Msg;
    }
}
