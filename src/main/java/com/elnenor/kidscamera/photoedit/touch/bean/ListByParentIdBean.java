/*
 * Holds one reply as an integer status code, a message text and a list of id and name pairs. Each
 * field has a plain getter and setter, and the class has no logic of its own.
 */
package com.elnenor.kidscamera.photoedit.touch.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of category/listByParentId: the sub-categories of a label kind (for places: the place
 * types a user can pick).
 */
public class ListByParentIdBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null until setData is called, so a reader of getData must allow for a null list as well as
     * an empty one.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also Serializable, because Java serialization of the outer object writes every entry of the
     * list, and an entry that could not be serialized would make it throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
