package com.elnenor.frame.listener;

/**
 * Back-key listener: returns true when it handled the press, so later listeners and the default
 * back action are skipped.
 */
public interface Interpolator
{
	/**
	 * Returning false passes the press on to the next listener.
	 */
	boolean interpolator();
}
