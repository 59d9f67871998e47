package com.elnenor.kidscamera.personal_center.bean;

import com.elnenor.kidscamera.publish.bean.UnReadCountBean;

/**
 * Reply of PersonalApiService.getUnReadNum (message/push/getUnReadCount): the unread counts by push
 * type, as UnReadCountBean reads the same reply.
 */
public class UnReadNumBean extends UnReadCountBean {
}
