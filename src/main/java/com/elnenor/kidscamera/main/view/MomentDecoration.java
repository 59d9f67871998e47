package com.elnenor.kidscamera.main.view;

import android.content.Context;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.decoration.SectionDecoration;

import java.util.List;

/**
 * Group headers of the moment detail list: the publish time above the first item of each group,
 * with the header of the group at the top kept pinned while it scrolls (a SectionDecoration in the
 * moment list's colours).
 */
public class MomentDecoration extends SectionDecoration {

    /**
     * Lets callers name the callback through MomentDecoration; it adds nothing to the parent
     * interface.
     */
    public interface DecorationCallback extends SectionDecoration.DecorationCallback {
    }

    public MomentDecoration(List<String> titles, Context context, DecorationCallback callback) {
        // The colour and dimension ids must follow the parameter order of SectionDecoration's
        // constructor. Swapping two of them changes which colour or size is drawn where.
        super(titles, context, callback, R.color.kids_color_ffffff, R.color.kids_color_181818, R.dimen.x30,
                R.dimen.x80, R.dimen.x30);
    }
}
