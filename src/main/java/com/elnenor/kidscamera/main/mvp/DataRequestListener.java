/*
 * Callback pair for a request's outcome: a payload object on success, or a Throwable on failure.
 */
package com.elnenor.kidscamera.main.mvp;

public interface DataRequestListener{
    void loadSuccess(Object object);
    void loadFailure(Throwable throwable);
}
