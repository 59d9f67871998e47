/*
 * Single-method callback whose onComplete carries no result or error.
 */
package com.elnenor.kidscamera.material.filter.listener;

public interface OnFilterNetListener {
    void onComplete();
}
