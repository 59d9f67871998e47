// Stand-in for the Baidu location SDK (com.baidu.location.Poi), not served by any registry.
package com.baidu.location;

/** A place near a located position; rank orders them (higher is nearer here). */
public class Poi {
    private final String mName;
    private final double mRank;

    public Poi(String name, double rank) {
        mName = name;
        mRank = rank;
    }

    public String getName() {
        return mName;
    }

    public double getRank() {
        return mRank;
    }
}
