/*
 * Source-only annotation whose int constants 1 to 8 name face actions for getFaceAction; other
 * values make it return false.
 */
package com.elnenor.face;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FaceActionType {
    int OpenMouth = 1;
    int RaiseEyeBrow = 2;
    int Blink = 3;
    int NodHead = 4;

    int RaiseHead = 5;
    int TurnLeft = 6;
    int TurnRight = 7;
    int OpenEye = 8;
}
