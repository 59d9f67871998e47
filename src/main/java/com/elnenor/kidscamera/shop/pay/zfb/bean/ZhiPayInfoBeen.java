/*
 * Gson mapping of the pay-info response parsed in the AliPay constructor, which proceeds only when
 * code is 200 and data.signedParam is non-null. Field names must match the JSON keys exactly,
 * since Gson binds by name and leaves unmatched fields at their defaults.
 */
package com.elnenor.kidscamera.shop.pay.zfb.bean;

public class ZhiPayInfoBeen {

    /**
     * Compared against 200 by AliPay; a missing key leaves it 0, which stops the purchase.
     */
    private int code;
    private DataBeanXU data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanXU getData() {
        return data;
    }

    public void setData(DataBeanXU data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBeanXU {

        private String appChannel;
        private float costRealMoney;
        private long orderId;
        private String paymentSystem;
        private Product2TradeIdMapBean product2TradeIdMap;
        /**
         * Pre-signed order string passed unchanged to the Alipay SDK's payV2 via AliPay.testSign;
         * AliPay reads no other field of DataBeanXU.
         */
        private String signedParam;
        private int userId;

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public float getCostRealMoney() {
            return costRealMoney;
        }

        public void setCostRealMoney(float costRealMoney) {
            this.costRealMoney = costRealMoney;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getPaymentSystem() {
            return paymentSystem;
        }

        public void setPaymentSystem(String paymentSystem) {
            this.paymentSystem = paymentSystem;
        }

        public Product2TradeIdMapBean getProduct2TradeIdMap() {
            return product2TradeIdMap;
        }

        public void setProduct2TradeIdMap(Product2TradeIdMapBean product2TradeIdMap) {
            this.product2TradeIdMap = product2TradeIdMap;
        }

        public String getSignedParam() {
            return signedParam;
        }

        public void setSignedParam(String signedParam) {
            this.signedParam = signedParam;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Has no fields, so Gson skips whatever keys the product2TradeIdMap object holds and
         * yields an empty instance.
         */
        public static class Product2TradeIdMapBean {
        }
    }
}
