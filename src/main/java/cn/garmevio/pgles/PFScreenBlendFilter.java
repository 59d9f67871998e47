/*
 * Two-input filter that uses the screenblend fragment shader.
 */
package cn.garmevio.pgles;

import android.content.Context;

public class PFScreenBlendFilter extends PFTwoInputFilter {
    public PFScreenBlendFilter(Context c) {
        super(c, "screenblend.fsh");
    }
}
