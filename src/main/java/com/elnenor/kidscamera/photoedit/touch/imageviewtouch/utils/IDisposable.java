/*
 * Interface for objects that release their resources when dispose is called.
 */
package com.elnenor.kidscamera.photoedit.touch.imageviewtouch.utils;

public interface IDisposable {
    void dispose();
}
