/*
 * Holds the parsed reply that carries the signed WeChat payment parameters for one order. code
 * gives the reply's status, and data wraps the parameter object. Its six string fields are read
 * one by one to fill the payment request.
 */
package com.elnenor.kidscamera.shop.pay.wx;

/**
 * Gson target for the pay-info reply of a WeChat order; weichatpaySignedParamObj holds the fields
 * of the WeChat PayReq.
 */
public class WxPayBean {

    /**
     * Status of the whole reply; this wrapper has no inner ret_code level.
     */
    private int code;
    private DataBean data;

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

    public static class DataBean {

        /**
         * Null when the reply has no parameter object, so callers should check it before building
         * the request.
         */
        private WeichatpaySignedParamObjBean weichatpaySignedParamObj;

        public WeichatpaySignedParamObjBean getWeichatpaySignedParamObj() {
            return weichatpaySignedParamObj;
        }

        public void setWeichatpaySignedParamObj(WeichatpaySignedParamObjBean weichatpaySignedParamObj) {
            this.weichatpaySignedParamObj = weichatpaySignedParamObj;
        }

        public static class WeichatpaySignedParamObjBean {

            private String partnerid;
            private String prepayid;
            /**
             * Gson fills this from the JSON key packagestr because the field name matches that
             * key.
             */
            private String packagestr;
            private String noncestr;
            /**
             * Kept as text, as received, so its value reaches the request unchanged.
             */
            private String timestamp;
            /**
             * Computed by the server over the other fields, so each of them must be passed on
             * exactly as received.
             */
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackagestr() {
                return packagestr;
            }

            public void setPackagestr(String packagestr) {
                this.packagestr = packagestr;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
