/*
 * Event codes and the callback FamilyManager uses to notify registered observers.
 */
package com.elnenor.kidscamera.family.manager;

public interface OnUpdateListener {
    int UPDATE_ALL = 1;
    int UPDATE_MEMBER_SEFL = 2;
    int UPDATE_MEMBER = 3;
    int DELETE_MEMBER = 4;
    int UPDATE_BABY = 5;
    int ADD_BABY = 6;

    void onUpdate(int code, Object t);
}
