package com.elnenor.kidscamera.personal_center.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends an invitation through the phone's own messaging app.
 */
public class InviteUtils {

    /**
     * Opens the SMS app with the number and the invitation text filled in; the user sends it.
     */
    public static void systemMessage(Context context, String phone, String text) {
        // The smsto: URI carries the number; sms_body carries the prefilled text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", text);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
