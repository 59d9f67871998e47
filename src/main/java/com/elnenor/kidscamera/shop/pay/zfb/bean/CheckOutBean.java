/*
 * Gson mapping of the order-update response parsed in AliPay.checkOut, where only
 * data.ret_data.update_result is read. Gson fills the private fields by matching their names to
 * JSON keys, so renaming a field such as client_code or ret_data leaves it at its default.
 */
package com.elnenor.kidscamera.shop.pay.zfb.bean;

public class CheckOutBean {

    private int client_code;
    private int code;
    /**
     * A null here makes AliPay's getData().getRet_data() chain throw, which its catch (Exception)
     * block absorbs.
     */
    private DataBean data;
    private String message;
    private String ver;

    public int getClient_code() {
        return client_code;
    }

    public void setClient_code(int client_code) {
        this.client_code = client_code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public static class DataBean {

        private int ret_code;
        private RetDataBean ret_data;
        private String ret_msg;
        private String ret_notice;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public RetDataBean getRet_data() {
            return ret_data;
        }

        public void setRet_data(RetDataBean ret_data) {
            this.ret_data = ret_data;
        }

        public String getRet_msg() {
            return ret_msg;
        }

        public void setRet_msg(String ret_msg) {
            this.ret_msg = ret_msg;
        }

        public String getRet_notice() {
            return ret_notice;
        }

        public void setRet_notice(String ret_notice) {
            this.ret_notice = ret_notice;
        }

        public static class RetDataBean {

            /**
             * Defaults to false when the key is absent, since Gson leaves a missing primitive at
             * its Java default; AliPay moves on to the order-detail query either way.
             */
            private boolean update_result;

            public boolean isUpdate_result() {
                return update_result;
            }

            public void setUpdate_result(boolean update_result) {
                this.update_result = update_result;
            }
        }
    }
}
