/*
 * Holds the parsed list of materials the user has paid for, grouped by module. The nesting runs
 * code and data, then ret_code, ret_msg and ret_data, then user_paid_list, and each module entry
 * holds a list of paid ids. Checking whether one material is owned means walking the modules and
 * their lists and comparing ids.
 */
package com.elnenor.kidscamera.shop.bean;

import java.util.List;

/**
 * Gson target for the user's paid list: {code, data:{ret_code, ret_msg, ret_data:{user_paid_list:
 * [{module_id, list:[{id, order_code}]}]}}}.
 */
public class IsPayBean {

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
             * Null, not empty, when the key is missing, because Gson leaves unmapped fields at
             * their default value.
             */
            private List<UserPaidListBean> user_paid_list;

            public List<UserPaidListBean> getUser_paid_list() {
                return user_paid_list;
            }

            public void setUser_paid_list(List<UserPaidListBean> user_paid_list) {
                this.user_paid_list = user_paid_list;
            }

            /**
             * The paid materials of one module.
             */
            public static class UserPaidListBean {

                /**
                 * A string, so it must be compared with equals and not with ==.
                 */
                private String module_id;
                /**
                 * Holds the paid entries of this module; it may be null or empty.
                 */
                private List<ListBean> list;

                public String getModule_id() {
                    return module_id;
                }

                public void setModule_id(String module_id) {
                    this.module_id = module_id;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * The entry carries only an id in Java; any other JSON key of an entry, such as
                 * order_code, is skipped when parsed.
                 */
                public static class ListBean {

                    /** 已购买的素材组 id */
                    private String id;

                    /**
                     * Compared with a material group's id to mark it as bought.
                     */
                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }
                }
            }
        }
    }
}
