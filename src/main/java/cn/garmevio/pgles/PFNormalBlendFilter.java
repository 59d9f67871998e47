/*
 * Two-input filter that uses the normalblend fragment shader with the shared two-input vertex
 * shader.
 */
package cn.garmevio.pgles;

import android.content.Context;

/**
 * 正常融合滤镜
 *
 */
public class PFNormalBlendFilter extends PFTwoInputFilter {
    public PFNormalBlendFilter(Context c) {
        super(c, "normalblend.fsh");
    }
}
