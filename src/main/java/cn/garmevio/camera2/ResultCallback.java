/*
 * Generic one-method callback that hands a single result of type T back.
 */
package cn.garmevio.camera2;

public interface ResultCallback<T> {

	void onCallback(T result);

}
