/*
 * Event holding a single string, fixed at construction with no setter and read through
 * getDELETE_FROM_WHERE.
 */
package com.elnenor.kidscamera.camera.event;

/**
 * 删除消息
 */
public class DeleteEventMessage extends BaseEventMassage {
    private String DELETE_FROM_WHERE;

    public DeleteEventMessage(String DELETE_FROM_WHERE) {
        this.DELETE_FROM_WHERE = DELETE_FROM_WHERE;
    }

    public String getDELETE_FROM_WHERE() {
        return DELETE_FROM_WHERE;
    }

}
