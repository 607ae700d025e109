package com.belvoro.kzks.bean;

/**
 * Answer of AliPay_APPPay: Data is the signed order string handed to the Alipay SDK.
 */
public class AlipayBean {

    private int ResultCode;
    private String Msg;
    private int Total;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
