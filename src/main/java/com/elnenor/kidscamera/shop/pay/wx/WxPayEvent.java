/*
 * Event class that carries a single public string flag and adds nothing else.
 */
package com.elnenor.kidscamera.shop.pay.wx;

import com.elnenor.kidscamera.camera.event.BaseEventMassage;

public class WxPayEvent extends BaseEventMassage {
    public String flag;
}
