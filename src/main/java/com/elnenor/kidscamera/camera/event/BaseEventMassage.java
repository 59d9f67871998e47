/*
 * Empty common supertype that each event message class here extends.
 */
package com.elnenor.kidscamera.camera.event;

public class BaseEventMassage {
    public BaseEventMassage() {
    }
}
