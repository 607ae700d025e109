/*
 * Result callback with two methods, each handed an array of permission names.
 */
package com.belvoro.kzks.utils;

/**
 * 获取权限结果回调方法
 */

public interface OnPermissionCallBack {
    void permissionPass(String[] permissions);
    void permissionRefuse(String[] permissions);
}
