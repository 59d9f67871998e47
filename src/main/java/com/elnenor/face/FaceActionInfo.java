/*
 * Holds eight boolean face-action flags, with a copy constructor, an all-flags constructor,
 * getters and setters. AbsFace.getFaceAction reads it through the getters, mapping RaiseEyeBrow to
 * tiaoMei and Blink to zhaYan.
 */
package com.elnenor.face;

import com.elnenor.core.EmptyHolder;

public class FaceActionInfo extends EmptyHolder {
    public boolean openMouth;      //张嘴
    public boolean nodHead;      //点头
    public boolean tiaoMei;    //挑眉
    public boolean zhaYan;      //眨眼

    public boolean openEye;        //睁眼
    public boolean raisedHead;     //抬头
    public boolean turnLeft;       //向左转
    public boolean turnRight;      //向右转

    /**
     * Leaves every flag false.
     */
    public FaceActionInfo() {

    }

    /**
     * Copies each of the eight flags; passing null throws NullPointerException.
     */
    public FaceActionInfo(FaceActionInfo faceActionInfo) {
        openMouth = faceActionInfo.openMouth;
        tiaoMei = faceActionInfo.tiaoMei;
        zhaYan = faceActionInfo.zhaYan;
        nodHead = faceActionInfo.nodHead;
        raisedHead = faceActionInfo.raisedHead;
        turnLeft = faceActionInfo.turnLeft;
        turnRight = faceActionInfo.turnRight;
        openEye = faceActionInfo.openEye;
    }

    /**
     * The parameters are not in field declaration order. The order here is openMouth, tiaoMei,
     * zhaYan, nodHead, raisedHead, turnLeft, turnRight, openEye. Because all of them are boolean,
     * swapped arguments still compile.
     */
    public FaceActionInfo(boolean openMouth, boolean tiaoMei, boolean zhaYan, boolean nodHead, boolean raisedHead, boolean turnLeft, boolean turnRight, boolean openEye) {
        this.openMouth = openMouth;
        this.tiaoMei = tiaoMei;
        this.zhaYan = zhaYan;
        this.nodHead = nodHead;
        this.raisedHead = raisedHead;
        this.turnLeft = turnLeft;
        this.turnRight = turnRight;
        this.openEye = openEye;
    }

    public boolean isOpenMouth() {
        return openMouth;
    }

    public boolean isNodHead() {
        return nodHead;
    }

    public boolean isTiaoMei() {
        return tiaoMei;
    }

    public boolean isZhaYan() {
        return zhaYan;
    }

    public boolean isOpenEye() {
        return openEye;
    }

    public boolean isRaisedHead() {
        return raisedHead;
    }

    public boolean isTurnLeft() {
        return turnLeft;
    }

    public boolean isTurnRight() {
        return turnRight;
    }

    /**
     * Setters only store the flag; the next getFaceAction call on an AbsFace holding this object
     * sees the change.
     */
    public void setOpenMouth(boolean openMouth) {
        this.openMouth = openMouth;
    }

    public void setNodHead(boolean nodHead) {
        this.nodHead = nodHead;
    }

    public void setTiaoMei(boolean tiaoMei) {
        this.tiaoMei = tiaoMei;
    }

    public void setZhaYan(boolean zhaYan) {
        this.zhaYan = zhaYan;
    }

    public void setOpenEye(boolean openEye) {
        this.openEye = openEye;
    }

    public void setRaisedHead(boolean raisedHead) {
        this.raisedHead = raisedHead;
    }

    public void setTurnLeft(boolean turnLeft) {
        this.turnLeft = turnLeft;
    }

    public void setTurnRight(boolean turnRight) {
        this.turnRight = turnRight;
    }
}
