package com.belvoro.kzks.bean;

/**
 * WeChat sign-in answer (AppLogin). It has the phone login's shape; its Data also carries
 * Telphone, the bound phone ("" while isBindTel is "0").
 */
public class AppLoginBean extends LoginBean {
}
