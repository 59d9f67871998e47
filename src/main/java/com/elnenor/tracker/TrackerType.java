/*
 * Integer codes for tracker implementations; STTracker reports 1, and PocoFaceTracker reports 0
 * when it has no tracker.
 */
package com.elnenor.tracker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TrackerType
{
	int None = 0;
	int STTracker = 1;
	int UlsTracker = 2;
	int PocoTracker = 3;
	int ReadFaceTracker = 4;
}
