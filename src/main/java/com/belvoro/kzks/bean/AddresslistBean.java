package com.belvoro.kzks.bean;

/**
 * The user's shop addresses (addressList), default first. IsDefault "0" means not the default.
 */
public class AddresslistBean {

    private int ResultCode;
    private String Msg;
    private int Total;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private java.util.List<ListBean> List;

        public java.util.List<ListBean> getList() {
            return List;
        }

        public void setList(java.util.List<ListBean> List) {
            this.List = List;
        }

        /**
         * UserName is the shop's name; Telphone keeps the server's spelling.
         */
        public static class ListBean {

            private String AddressId;
            private String UserName;
            private String Telphone;
            private String AddressDetail;
            private String IsDefault;

            public String getAddressId() {
                return AddressId;
            }

            public void setAddressId(String AddressId) {
                this.AddressId = AddressId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getTelphone() {
                return Telphone;
            }

            public void setTelphone(String Telphone) {
                this.Telphone = Telphone;
            }

            public String getAddressDetail() {
                return AddressDetail;
            }

            public void setAddressDetail(String AddressDetail) {
                this.AddressDetail = AddressDetail;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
