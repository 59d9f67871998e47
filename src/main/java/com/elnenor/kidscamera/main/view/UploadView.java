/*
 * A row that shows progress for uploading a batch of items: an icon, a progress bar, a status
 * text, and cancel and retry buttons bound by ButterKnife. setProgressValue marks item indices as
 * done and shows the count, then calls uploadFinish when every item is marked. setUploadFailed
 * shows the retry button and a red failure text. Button clicks are passed to the OnUploadListener.
 */
package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;

import frame.view.AlphaImageView;
import frame.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传布局
 */

public class UploadView extends LinearLayout {

    private static final String TAG = "UploadView";
    @BindView(R.id.iv_upload_cancel)
    AlphaImageView mCancel;
    @BindView(R.id.sb_upload_progress)
    SeekBar mProgress;
    @BindView(R.id.tv_upload_progress)
    TextView mTitle;
    @BindView(R.id.iv_upload_again)
    AlphaImageView mUploadAgain;
    @BindView(R.id.iv_upload_icon)
    RoundImageView mUploadIcon;
    private OnUploadListener mOnUploadListener;
    /**
     * One flag per item, set once that item is reported done. It is created on the first
     * setProgressValue call and sized from that call's size, so later calls must pass the same
     * size.
     */
    private List<Boolean> positionList;
    /**
     * Set by callers as a tag; no code here reads it.
     */
    private int type;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public UploadView(Context context) {
        super(context);
        initUI(context);
    }

    public UploadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public UploadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        inflate(context, R.layout.main_recycler_item_upload_view, this);
        // Binding must follow inflate, because the lookup needs the child views to exist.
        ButterKnife.bind(this);
    }

    /**
     * Both buttons share this handler; the view id chooses the callback, and with no listener set
     * the click does nothing.
     */
    @OnClick({R.id.iv_upload_again, R.id.iv_upload_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_upload_again:
                if (mOnUploadListener != null) {
                    mOnUploadListener.repeatUpload();
                }
                break;
            case R.id.iv_upload_cancel:
                if (mOnUploadListener != null){
                    mOnUploadListener.cancel();
                }
                break;
        }
    }

    /**
     * 设置上传进度
     */
    public void setProgressValue(int currentPosition, int size) {
        if (positionList == null) {
            positionList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                positionList.add(false);
            }
        }
        // Marking an index that is already true changes nothing, so a repeated report of the same
        // item is not counted twice. currentPosition must be below the list size.
        positionList.set(currentPosition, true);
        PLog.d(TAG, "setProgressValue: currentPosition = " + currentPosition);
        int sum = 0;
        int index = 0;
        // Counts distinct finished items; for example, size 5 with reports 0, 2 and 2 gives sum 2
        // and the text "正在上传2/5".
        while (index < positionList.size()){
            if (positionList.get(index)){
                sum ++;
            }
            index ++;
        }
        // Restores the normal text colour, since setUploadFailed may have set it to red.
        mTitle.setTextColor(getResources().getColor(R.color.kids_color_181818));
        // uploadFinish runs on every call that finds all items marked, not just the first such
        // call.
        if (sum == size) {
            mProgress.setMax(size);
            mProgress.setProgress(size);
            mTitle.setText("上传完成");
            if (mOnUploadListener != null) {
                mOnUploadListener.uploadFinish(this);
            }

        } else {
            mProgress.setMax(size);
            PLog.d(TAG, "setProgressValue: sum = " + sum);
            mProgress.setProgress(sum);
            mTitle.setText("正在上传" + sum + "/" + size);
        }
    }



    /**
     * Leaves positionList as it is, so items already marked still count after a retry.
     */
    public void setUploadFailed(){
        mUploadAgain.setVisibility(View.VISIBLE);
        mTitle.setText("上传失败");
        mTitle.setTextColor(getResources().getColor(R.color.kids_color_ff624d));
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        mOnUploadListener = onUploadListener;
    }

    public interface OnUploadListener {
        void cancel();
        void repeatUpload();
        void uploadFinish(UploadView uploadView);
    }
}
