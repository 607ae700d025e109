/*
 * Holds the full address of each server endpoint the app calls. Each is built by appending a path
 * to baseUrl. Because baseUrl is read from a system property at run time, these are not
 * compile-time constants and are not inlined into callers. Each is fixed once, when MyUrl is
 * initialised, so setting kzks.baseUrl after the class is first used changes nothing. Most paths
 * sit under /WebApi, and a few use /ShouldVoucher, /Upload, /UserPay or /mzmanage.
 */
package com.belvoro.kzks.utils;

public class MyUrl
{
    /**
     * No trailing slash: every path below starts with "/". The system property "kzks.baseUrl"
     * points every endpoint at another server (a test or a local run); without it, this value.
     */
    public static final String baseUrl=System.getProperty("kzks.baseUrl","https://api.example");
    public static final String getVersion=baseUrl+"/WebApi/getVersion";
    public static final String AppLogin=baseUrl+"/WebApi/AppLogin";
    public static final String AppTelLogin=baseUrl+"/WebApi/AppTelLogin";
    public static final String UpdateState=baseUrl+"/WebApi/UpdateState";
    public static final String DelState=baseUrl+"/WebApi/DelState";
    public static final String GetPtShop=baseUrl+"/WebApi/GetPtShop";
    public static final String GetProDetail=baseUrl+"/WebApi/GetProDetail";
    public static final String GetUserXy=baseUrl+"/ShouldVoucher/GetUserXy";
    public static final String Upload=baseUrl+"/Upload/OssUploadImages";
    public static final String ConfimOrder=baseUrl+"/WebApi/ConfimOrder";
    public static final String AliPay_APPPay=baseUrl+"/UserPay/AliPay_APPPay";
    public static final String WeiXin_APPPay=baseUrl+"/UserPay/WeiXin_APPPay";
    public static final String MyOrderList=baseUrl+"/WebApi/MyOrderList";
    public static final String GetUserCenter=baseUrl+"/WebApi/GetUserCenter";
    /**
     * The /mzmanage paths are joined to the same baseUrl as all the others, so overriding the
     * property moves them as well.
     */
    public static final String GetDepositByUserId=baseUrl+"/mzmanage/GetDepositByUserId";
    public static final String GetUserComPlain=baseUrl+"/WebApi/GetUserComPlain";
    public static final String getCode=baseUrl+"/WebApi/getCode";
    public static final String setpaypass=baseUrl+"/WebApi/setpaypass";
    public static final String ishavekc=baseUrl+"/WebApi/ishavekc";
    public static final String UpdatePwd=baseUrl+"/WebApi/UpdatePwd";
    public static final String addaddress=baseUrl+"/WebApi/addaddress";
    public static final String addressList=baseUrl+"/WebApi/addressList";
    public static final String SetTel=baseUrl+"/WebApi/SetTel";
    public static final String GetAddressDetail=baseUrl+"/WebApi/GetAddressDetail";
    public static final String editaddress=baseUrl+"/WebApi/editaddress";
    public static final String setdefaultaddress=baseUrl+"/WebApi/setdefaultaddress";
    public static final String deladdress=baseUrl+"/WebApi/deladdress";
    public static final String AddUserCart=baseUrl+"/WebApi/AddUserCart";
    public static final String GetDriverDingWei=baseUrl+"/WebApi/GetDriverDingWei";
    public static final String MyWaterList=baseUrl+"/WebApi/MyWaterList";
    public static final String GetComPlain=baseUrl+"/WebApi/GetComPlain";
    public static final String SubmitComPlain=baseUrl+"/WebApi/SubmitComPlain";
    public static final String AddShopCart=baseUrl+"/WebApi/AddShopCart";
    public static final String GetUserCart=baseUrl+"/WebApi/GetUserCart";
    public static final String ShopCartList=baseUrl+"/WebApi/ShopCartList";
    /**
     * ConfimOrder1 and ConfimOrder are separate paths, and each caller uses one of the two.
     */
    public static final String ConfimOrder1=baseUrl+"/WebApi/ConfimOrder1";
    public static final String GetOverStockDetailByOrder=baseUrl+"/mzmanage/GetOverStockDetailByOrder";
    public static final String GetShop=baseUrl+"/WebApi/GetShop";
    public static final String GetShopClass=baseUrl+"/WebApi/GetShopClass";
    public static final String delShopCart=baseUrl+"/WebApi/delShopCart";
    public static final String OrderDetail=baseUrl+"/WebApi/OrderDetail";
    public static final String ShopPtOrderDetailList=baseUrl+"/WebApi/ShopPtOrderDetailList";
    public static final String MyThOrderList=baseUrl+"/WebApi/MyThOrderList";
    /**
     * A fixed, complete image address that is not built on baseUrl, so kzks.baseUrl does not
     * change it.
     */
    public static final String testImg="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536321786007&di=f294ce8272ab7295a5efa17d08a545e3&imgtype=0&src=http%3A%2F%2Fs1.sinaimg.cn%2Fmw690%2F002am4Qmgy6G2OewE0we0";
}
