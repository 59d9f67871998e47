/*
 * Holds the parsed pay-method reply as four nested beans that Gson fills by field name, so callers
 * read a way with getData().getAndroid().getDft().get_$1(). Any level absent from the JSON stays
 * null, and code stays 0.
 */
package com.elnenor.kidscamera.shop.pay.zfb.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the pay-method reply: {code, data:{android:{dft:{"1": "ALIPAY", "2":
 * "WEICHATPAY"}}}}; each value names one payment way offered to the user.
 */
public class ZhiPayWayBeen {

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

        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {

            private DftBean dft;

            public DftBean getDft() {
                return dft;
            }

            public void setDft(DftBean dft) {
                this.dft = dft;
            }

            public static class DftBean {

                @SerializedName("1")
                private String _$1;
                @SerializedName("2")
                private String _$2;

                public String get_$1() {
                    return _$1;
                }

                public void set_$1(String _$1) {
                    this._$1 = _$1;
                }

                public String get_$2() {
                    return _$2;
                }

                public void set_$2(String _$2) {
                    this._$2 = _$2;
                }
            }
        }
    }
}
