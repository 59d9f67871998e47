/*
 * Calls through which a page gets and updates data, learns its selection state, and closes.
 */
package cn.garmevio.photoview;

public interface IPhotoPage {
    void setData(Object data);
    void onPageSelected();
    void onPageUnSelected();
    void onClose();
    void update(Object data);
}
