package com.elnenor.kidscamera.main.view.video;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Controls of the video of one of my works (publish detail): the same as the moment preview.
 */
public class PublishVideoController extends MomentVideoController {

    public PublishVideoController(@NonNull Context context) {
        // Only the Context constructor exists, so this controller can be created in code but not
        // inflated from XML.
        super(context);
    }
}
