/*
 * Decodes bitmaps on a fixed pool of two worker threads and hands each result back through a
 * Handler. Subclasses supply the blocking decode methods, and the overriding methods wrap them in
 * this hop. Closing the adapter shuts the pool down.
 */
package cn.garmevio.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class AbsLocalThreadAdapter extends AbsLocalAdapter{
    protected ThreadPoolExecutor mExecutorService;
    protected Handler mHandler;

    public AbsLocalThreadAdapter(PhotosViewPager viewPager, int maxSaveImgNum, int maxCreateImgNum) {
        super(viewPager, maxSaveImgNum, maxCreateImgNum);
        // With two threads, at most two decodes run at once, and further requests wait in the
        // pool's unbounded queue.
        mExecutorService = (ThreadPoolExecutor)Executors.newFixedThreadPool(2);
        // Built without a Looper, so results are posted to the thread that constructed the
        // adapter.
        mHandler = new Handler();
    }

    /**
     * Runs on a worker thread, and its return value, null included, reaches the callback
     * unchanged.
     */
    protected abstract Bitmap decodeClearBp(Context context, String imgUri, int degrees, int bpWidth);

    @Override
    protected void decodeClearBp(final Context context, BitmapCallBack callBack, final String imgUri, final int degrees, final int bpWidth) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bp = decodeClearBp(context, imgUri, degrees, bpWidth);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read at delivery time, so if it has since been set to null,
                        // the result is dropped.
                        if(mBitmapCallBack != null) mBitmapCallBack.onClearBitmapResult(imgUri, bp);
                    }
                });
            }
        });
    }

    protected abstract Bitmap decodeNormalBp(Context context, String imgUri, int degrees, int bpWidth);

    @Override
    protected void decodeNormalBp(final Context context, BitmapCallBack callBack, final String imgUri, final int degrees, final int bpWidth) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bp = decodeNormalBp(context, imgUri, degrees, bpWidth);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mBitmapCallBack != null) mBitmapCallBack.onNormalBitmapResult(imgUri, bp);
                    }
                });
            }
        });
    }

    @Override
    public void onClose() {
        super.onClose();
        // Decodes already queued still run and post their results, but the executor rejects any
        // request made after this.
        mExecutorService.shutdown();
    }
}
