/*
 * Holds the parsed reply to an order-status query. The outer code and the inner ret_code and
 * ret_msg give two status levels. order_info names the order, the material it buys and its payment
 * state.
 */
package com.elnenor.kidscamera.shop.bean;

/**
 * Gson target for the order-detail reply: {code, data:{ret_code, ret_msg, ret_data:{order_info}}};
 * pay_status "2" means paid.
 */
public class OrderDetailBean {

    /**
     * Status of the whole reply; the inner ret_code is a second status level.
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
         * Status of the query itself, separate from whether the order is paid.
         */
        private int ret_code;
        private String ret_msg;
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

            /**
             * Null when the reply has no order_info, so callers should check it before reading
             * pay_status.
             */
            private OrderInfoBean order_info;

            public OrderInfoBean getOrder_info() {
                return order_info;
            }

            public void setOrder_info(OrderInfoBean order_info) {
                this.order_info = order_info;
            }

            public static class OrderInfoBean {

                /**
                 * The same number that CreateOrderBean returns for a new order.
                 */
                private String order_code;
                /** 购买的素材 id */
                private String article_id;
                /** "1" 未支付, "2" 已支付 */
                private String pay_status;

                public String getOrder_code() {
                    return order_code;
                }

                public void setOrder_code(String order_code) {
                    this.order_code = order_code;
                }

                public String getArticle_id() {
                    return article_id;
                }

                public void setArticle_id(String article_id) {
                    this.article_id = article_id;
                }

                /**
                 * Held as text, so a paid check compares it with the string "2"; comparing it with
                 * the number 2 would not match.
                 */
                public String getPay_status() {
                    return pay_status;
                }

                public void setPay_status(String pay_status) {
                    this.pay_status = pay_status;
                }
            }
        }
    }
}
