/*
 * Receives an activity lifecycle event as one of the seven int constants below.
 */
package com.elnenor.frame.activity;

public interface OnActivityLifeListener
{
	int ON_CREATE = 1;
	int ON_START = 2;
	int ON_RESTART = 3;
	int ON_RESUME = 4;
	int ON_PAUSE = 5;
	int ON_STOP = 6;
	int ON_DESTROY = 7;

	void onLifeCall(int lifeEvent);
}
