/*
 * Interface callbacks for choosing a music track, choosing none, or dismissing.
 */
package com.elnenor.kidscamera.shop.listener;

public interface OnMusicSelectListener
{
    void onMusicSelect(String name , String path);

    void dismiss();

    void none();
}
