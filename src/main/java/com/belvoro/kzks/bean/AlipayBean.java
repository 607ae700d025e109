package com.belvoro.kzks.bean;

/**
 * Answer of AliPay_APPPay: Data is the signed order string handed to the Alipay SDK.
 */
public class AlipayBean extends BaseBean {

    private String Data;

    public String getData() {
        return Data;
    }
}
