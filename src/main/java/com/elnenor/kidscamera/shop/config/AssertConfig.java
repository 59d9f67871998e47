/*
 * Two mutable static page indexes shared across screens, both starting at zero.
 */
package com.elnenor.kidscamera.shop.config;

public class AssertConfig {
    public static int linePosition = 0;
    /**
     * Written by the page-selection listeners of both camera line fragments.
     */
    public static int kidLinePosition = 0;

}
