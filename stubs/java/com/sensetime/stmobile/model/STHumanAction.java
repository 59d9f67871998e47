// Stand-in for the SenseTime face SDK (com.sensetime.stmobile.model.STHumanAction), not served by any registry.
// One detection result; faceCount is the number of faces found.
package com.sensetime.stmobile.model;

public class STHumanAction {
    public int faceCount;
}
