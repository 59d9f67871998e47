/*
 * Holds the parsed reply to an order-creation request. The outer code and the inner ret_code and
 * ret_msg form two status levels. The new order number is reached through data, then ret_data,
 * then order_code.
 */
package com.elnenor.kidscamera.shop.bean;

/**
 * Gson target for the create-order reply: {code, data:{ret_code, ret_msg, ret_data:{order_code}}}.
 */
public class CreateOrderBean {

    /**
     * Status of the reply as a whole, separate from ret_code inside data.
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
         * Java field names match the JSON keys, including the underscores, because Gson maps keys
         * to fields by name by default.
         */
        private int ret_code;
        private String ret_msg;
        /**
         * Stays null when the reply has no ret_data, so callers should check it before reading the
         * order number.
         */
        private RetDataBean ret_data;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getRet_msg() {
            return ret_msg;
        }

        public void setRet_msg(String ret_msg) {
            this.ret_msg = ret_msg;
        }

        public RetDataBean getRet_data() {
            return ret_data;
        }

        public void setRet_data(RetDataBean ret_data) {
            this.ret_data = ret_data;
        }

        public static class RetDataBean {

            /** 订单号，支付和查询订单时使用 */
            private String order_code;

            /**
             * Null if the key was absent from the reply.
             */
            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }
        }
    }
}
