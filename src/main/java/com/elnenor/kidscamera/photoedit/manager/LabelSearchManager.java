package com.elnenor.kidscamera.photoedit.manager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.photoedit.touch.bean.ListByParentIdBean;

/**
 * Carries the result of a label search screen (person, place, goods/brand) back to the label
 * panel that opened it. The panel sets its listener just before starting the search screen.
 */
public class LabelSearchManager {
    private static LabelSearchManager sInstance;
    /**
     * One slot per search kind. Setting one replaces the previous listener of that kind and leaves
     * the other two alone.
     */
    private OnLocationLabelSearchListener mOnLocationLabelSearchListener;
    private OnPersonLabelSearchListener mOnPersonLabelSearchListener;
    private OnGooodsLabelSearchListener mOnGooodsLabelSearchListener;

    private LabelSearchManager() {
    }

    public static synchronized LabelSearchManager getInstance() {
        if (sInstance == null) {
            sInstance = new LabelSearchManager();
        }
        return sInstance;
    }

    /**
     * May be null if the panel cleared its listeners before the search screen returned.
     */
    public OnLocationLabelSearchListener getOnLocationLabelSearchListener() {
        return mOnLocationLabelSearchListener;
    }

    public void setOnLocationLabelSearchListener(OnLocationLabelSearchListener listener) {
        mOnLocationLabelSearchListener = listener;
    }

    public OnPersonLabelSearchListener getOnPersonLabelSearchListener() {
        return mOnPersonLabelSearchListener;
    }

    public void setOnPersonLabelSearchListener(OnPersonLabelSearchListener listener) {
        mOnPersonLabelSearchListener = listener;
    }

    public OnGooodsLabelSearchListener getOnGooodsLabelSearchListener() {
        return mOnGooodsLabelSearchListener;
    }

    public void setOnGooodsLabelSearchListener(OnGooodsLabelSearchListener listener) {
        mOnGooodsLabelSearchListener = listener;
    }

    /**
     * Clears all three kinds at once, so a panel that set only one still drops nothing of another
     * panel's only by calling this when no other panel is waiting.
     */
    public void clearAllListener() {
        mOnLocationLabelSearchListener = null;
        mOnPersonLabelSearchListener = null;
        mOnGooodsLabelSearchListener = null;
    }

    /**
     * type 6: an existing place label (labelBean); 7: a map point (poiInfo + address, with the
     * place type picked from the type tags, or null).
     */
    public interface OnLocationLabelSearchListener {
        /**
         * The arguments not used by a given type are passed as null.
         */
        void locationLabelSearch(int type, LabelBean labelBean, PoiInfo poiInfo, ReverseGeoCodeResult address, ListByParentIdBean.DataBean locationType);
    }

    /**
     * An existing person label, or null with the typed name.
     */
    public interface OnPersonLabelSearchListener {
        /**
         * dataBean is null when the user typed a new name; content then carries it.
         */
        void personLabelSearch(LabelBean dataBean, String content);
    }

    /**
     * An existing goods label; or a brand with or without a typed goods name; or only a name.
     */
    public interface OnGooodsLabelSearchListener {
        void onLabelSearch(int type, LabelBean labelBean, LabelBean brand, String goodsName);
    }
}
