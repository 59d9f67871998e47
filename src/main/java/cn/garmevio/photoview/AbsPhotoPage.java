/*
 * Page view that fills itself with one PhotoView and animates back to minimum zoom when it is
 * unselected.
 */
package cn.garmevio.photoview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

public abstract class AbsPhotoPage extends FrameLayout implements IPhotoPage {
    protected PhotoView mPhotoView;

    public AbsPhotoPage(@NonNull Context context) {
        super(context);
        // Called from the constructor, so an override runs before the subclass's own fields are
        // set.
        initPhotoView();
    }

    public PhotoView getPhotoView(){
        return mPhotoView;
    }

    protected void initPhotoView(){
        mPhotoView = new PhotoView(getContext());
        // The -1 values are MATCH_PARENT for both sides.
        LayoutParams params = new LayoutParams(-1, -1);
        addView(mPhotoView, params);
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void onPageUnSelected() {
        if(mPhotoView != null){
            mPhotoView.setScale(mPhotoView.getMinimumScale(), true);
        }
    }
}
