/*
 * Lets the user type a short caption onto a GIF passed in by file path, then either opens the
 * publish screen with the result or saves a watermarked copy to the album. Typed text is mirrored
 * into an outlined TextView preview. On finish, a background thread decodes every frame, draws the
 * caption onto a copy of each frame, re-encodes the frames into a byte buffer and writes that
 * buffer to a file. goToNext then branches on isSaveToLocal: local saves go on to addGIFWaterMark,
 * and other finishes open PublishWorkActivity. The source GIF is deleted when the activity is
 * destroyed.
 */
package com.elnenor.kidscamera.videoedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.util.FileUtil;
import com.elnenor.frame.util.ScreenUtils;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.config.CreateConstants;
import com.elnenor.kidscamera.camera.listener.OnGifWaterMarkListener;
import com.elnenor.kidscamera.camera.utils.FileUtils;
import com.elnenor.kidscamera.camera.utils.GifDecoder;
import com.elnenor.kidscamera.camera.utils.SoftKeyBoardListener;
import com.elnenor.kidscamera.camera.utils.StringUtils;
import com.elnenor.kidscamera.camera.utils.WaterMarkUtil;
import com.elnenor.kidscamera.camera.utils.gifmaker.AnimatedGifEncoder;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.login.activity.AddBabyActivity;
import com.elnenor.kidscamera.login.activity.LoginActivity;
import com.elnenor.kidscamera.main.bean.LabelInfoBean;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.publish.activity.PublishWorkActivity;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Gif编辑活动
 */
public class GifEditActivity extends BaseActivity {

    /**
     * Views below are injected by ButterKnife.bind in onBaseCreate, so they can only be used after
     * that call.
     */
    @BindView(R.id.iv_back_gifeditactivity)
    AlphaTextView mIvBack;
    @BindView(R.id.iv_finish_gifeditactivity)
    AlphaImageView mIvFinish;
    @BindView(R.id.iv_gif_edit)
    GifImageView mIvGif;
    @BindView(R.id.et_addtext_gifeditactivity)
    EditText mEtAddText;
    @BindView(R.id.rl_translation_gifeditactivity)
    RelativeLayout mRlTranslation;
    /**
     * Outlined copy of the caption that the TextWatcher keeps equal to the field; drawTextToBitmap
     * reads its text for the black outline pass.
     */
    @BindView(R.id.tv_strock_gifeditactivity)
    TextView mTvStroke;

    /**
     * Source file from the "gifPath" extra; deleted in onDestroy and when a discard is confirmed.
     */
    private String mGifPath;
    private Uri gifURI;
    /**
     * Ends up holding the last captioned frame, which is also in textBitmapList.
     */
    private Bitmap textBitmap;
    /**
     * Captioned frames in GIF order, filled by drawBitmap and read by createGif's encoder loop.
     */
    private List<Bitmap> textBitmapList = new ArrayList<>();      //所有图片的集合
    /**
     * Set by saveToLocal so that goToNext routes to watermarking instead of publishing; reset once
     * the watermark callback fires.
     */
    private boolean isSaveToLocal;
    private String gifSavePath;
    /**
     * Intermediate captioned GIF, used as the watermark source only when a caption was entered.
     */
    private String gifTempSavePath;
    private String lastEtAddText;

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.edit_activity_gif);
        ButterKnife.bind(this);
        // The extra is required: new File(null) throws NullPointerException.
        mGifPath = getIntent().getStringExtra("gifPath");
        //获取uri
        gifURI = Uri.fromFile(new File(mGifPath));
        //加载GIF
        mIvGif.setImageURI(gifURI);
        //设置文字阴影
        TextPaint paint = mTvStroke.getPaint();
        // Stroke style with width 2 makes the preview draw black glyph outlines rather than filled
        // text.
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);
        mTvStroke.setTextColor(Color.BLACK);
        initLayout();
        initListener();
    }

    private void initLayout() {
        //设置布局宽高
        int screenWidth = ScreenUtils.getScreenWidth(GifEditActivity.this);
        int screenHeight = ScreenUtils.getScreenTotalHeight(GifEditActivity.this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTranslation.getLayoutParams();
        layoutParams.width = screenWidth;
        // Gives a 3:4 portrait area, e.g. a width of 1080 gives a height of (int) 1440.0 = 1440.
        layoutParams.height = (int) (screenWidth * 1.3333334f);
        mRlTranslation.setLayoutParams(layoutParams);
    }

    private void initListener() {
        // On focus the hint becomes a space and the outline preview is cleared, so neither shows
        // behind the text being typed.
        mEtAddText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtAddText.setHint(" ");
                    mTvStroke.setText("");
                }
            }
        });
        //限制字数长度到 16
        StringUtils.lengthFilter(getApplicationContext(), mEtAddText, 16, "超出字符限制啦");

        mEtAddText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole current text on every change instead of applying the delta, so
                // the preview always matches the field.
                mTvStroke.setText(mEtAddText.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        SoftKeyBoardListener.setListener(GifEditActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Lifts the GIF area by the x130 dimension while the keyboard is shown;
                // keyBoardHide puts it back at 0.
                mRlTranslation.setTranslationY(0 - getResources().getDimension(R.dimen.x130));
            }

            @Override
            public void keyBoardHide(int height) {
                mRlTranslation.setTranslationY(0);
            }
        });
    }

    /**
     * Only the finish and back ids have switch cases; a click on the third id matches neither and
     * does nothing.
     */
    @OnClick({R.id.iv_finish_gifeditactivity, R.id.iv_back_gifeditactivity, 2131755374})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_gifeditactivity:
                //判断是否登陆
                if (UserManager.getInstance().isLogin()) {
                    //判断是否有宝宝，或者家庭
                    if (FamilyManager.getInstance().isHaveFamily()) {
                        // Timestamped temp name, used as the output both when a caption is drawn
                        // and when the original is copied unchanged.
                        String gifPath = CreateConstants.TEMP_PATH + System.currentTimeMillis() + ".gif";
                        //判断是否进行了 GIF 加字
                        if (!TextUtils.isEmpty(mEtAddText.getText().toString().trim())) {
                            //显示loading
                            showLoading();
                            createGif(gifPath);
                        } else {
                            FileUtils.fileCopy(mGifPath, gifPath, false);
                            // On this branch goToNext runs directly on the UI thread, since no
                            // worker thread is involved.
                            goToNext(gifPath);
                        }
                        //数据统计存档
                        SensorStatisticsUtils.postSensorClickStatics("P420_B01_M06_P23_L1_F01");
                    } else {
                        showBabyDialog();
                    }
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.iv_back_gifeditactivity:
                back();
                break;
        }
    }

    /**
     * 显示登陆的弹窗
     */
    private void showLoginDialog() {
        // All three choices close the dialog first; "save locally" goes on without logging in.
        KidsCustomDialog dialog = new KidsCustomDialog.Builder(this)
                .setMessage("请先登录，再发布吧")
                .setConfirmListener("登录", (dialog1, which) -> {
                    dialog1.dismiss();
                    LoginActivity.createActivity(this, true);
                })
                .setSaveListener("保存到本地", (dialog1, which) -> {
                    dialog1.dismiss();
                    saveToLocal();
                })
                .setCancelListener("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                }).build();
        dialog.show();
    }

    /**
     * 显示添加宝宝的弹窗
     */
    private void showBabyDialog() {
        KidsCustomDialog richDataDialog = new KidsCustomDialog.Builder(this)
                .setMessage("需要添加宝宝\n才能保存操作")
                .setCancelListener("以后再说", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setConfirmListener("添加宝宝", (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the add-baby screen 400 ms after the dialog is dismissed, through the
                    // application's handler.
                    KidsApplication.getInstance().handler.postDelayed(() -> {
                        AddBabyActivity.createActivity(this, -1, -1L, true);
                    }, 400L);
                }).setSaveListener("保存到本地", (dialog1, which) -> {
                    dialog1.dismiss();
                    saveToLocal();
                })
                .build();
        richDataDialog.show();
    }

    /**
     * 保存图片到本地相册
     */
    private void saveToLocal() {
        // Must be set before createGif runs, because goToNext reads the flag afterwards on the
        // worker's behalf.
        isSaveToLocal = true;
        // The album and temp names each call currentTimeMillis on their own, so the two timestamps
        // may differ.
        gifSavePath = CreateConstants.PHOTO_ALBUM_PATH + System.currentTimeMillis() + ".gif";
        gifTempSavePath = CreateConstants.TEMP_PATH + System.currentTimeMillis() + ".gif";
        //判断是否进行了 GIF 加字
        if (!TextUtils.isEmpty(mEtAddText.getText().toString().trim())) {
            showLoading();
            createGif(gifTempSavePath);
        } else {
            showLoading();
            // With no caption the original GIF is watermarked directly, with no frame decoding.
            addGIFWaterMark();
        }
    }

    /**
     * GIF 添加水印
     */
    private void addGIFWaterMark() {
        // Chooses the same source that saveToLocal's branch produced by re-checking the trimmed
        // caption: the original file when it is empty, otherwise the captioned temp file.
        String sourcePath = TextUtils.isEmpty(mEtAddText.getText().toString().trim()) ? mGifPath : gifTempSavePath;
        // Watermarking runs on the application's single executor. The callback dismisses loading
        // and clears the flag, so a later finish publishes again.
        KidsApplication.getInstance().singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WaterMarkUtil.addGIFWaterMark(GifEditActivity.this, sourcePath, gifSavePath, new OnGifWaterMarkListener() {
                    @Override
                    public void gifAddWaterMarkFinish() {
                        isSaveToLocal = false;
                        dismissLoading();
                        AppToast.getInstance().show("成功保存到本地");
                        lastEtAddText = mEtAddText.getText().toString().trim();
                    }
                });
            }
        });
    }

    /**
     * Decodes gifURI through the content resolver and rebuilds textBitmapList with the caption
     * drawn on each frame. The list is refilled only when read returns 0 and at least one frame
     * exists; otherwise it keeps its earlier contents.
     */
    private void drawBitmap() {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(gifURI);
            GifDecoder gifDecoder = new GifDecoder();
            int len = gifDecoder.read(is);
            if (len == 0) {
                GifDecoder.GifFrame[] gifFrames = gifDecoder.getFrames();
                if (gifFrames != null && gifFrames.length > 0) {
                    // Cleared before refilling, so a second finish does not append a duplicate set
                    // of frames.
                    textBitmapList.clear();
                    //得到每一帧的原始图片
                    for (GifDecoder.GifFrame frame : gifFrames) {
                        // Each frame gets its own mutable copy from drawTextToBitmap, so the
                        // decoder's frame bitmaps are left unchanged.
                        textBitmap = drawTextToBitmap(frame.image, mEtAddText.getText().toString());
                        //得到所有的添加文字的图
                        textBitmapList.add(textBitmap);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成GIF
     */
    private void createGif(String savePath) {
        // A new thread per call does the decoding and encoding, keeping that work off the UI
        // thread.
        new Thread(() -> {
            drawBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(baos);
            // Repeat 0 makes the GIF loop forever. Every frame gets a fixed 100 ms delay whatever
            // its original timing, e.g. 20 frames give a 2 s loop.
            encoder.setRepeat(0);
            encoder.setDelay(100);  // 设置帧间时间间隔  
            for (int i = 0; i < textBitmapList.size(); i++) {
                encoder.addFrame(textBitmapList.get(i));
            }
            // finish completes the GIF data in baos; it must run before the buffer is written to
            // the file.
            encoder.finish();
            try {
                FileOutputStream fos = new FileOutputStream(savePath);
                baos.writeTo(fos);
                baos.flush();
                fos.flush();
                baos.close();
                fos.close();
            } catch (IOException e) {
                dismissLoading();
                e.printStackTrace();
            }
            goToNext(savePath);
        }).start();
    }

    /**
     * Both branches post to the UI thread, because createGif calls this method from its worker
     * thread. The new file is scanned, then either watermarked or handed to the publish screen.
     */
    private void goToNext(String gifPath) {
        if (isSaveToLocal) {
            runOnUiThread(() -> {
                FileUtils.scanFile(getApplicationContext(), gifPath);
                addGIFWaterMark();
            });
        } else {
            runOnUiThread(() -> {
                dismissLoading();
                FileUtils.scanFile(getApplicationContext(), gifPath);
                gotoSave(gifPath);
            });
        }
    }

    /**
     * 跳转到发布界面
     */
    private void gotoSave(String savePath) {
        // Wraps the single GIF as a one-item list with sort 0, the form
        // PublishWorkActivity.createActivity takes.
        List<LabelInfoBean.DataBean> list = new ArrayList<>();
        LabelInfoBean.DataBean dataBean = new LabelInfoBean.DataBean();
        dataBean.setUrl(savePath);
        dataBean.setSort(0);
        list.add(dataBean);
        PublishWorkActivity.createActivity(GifEditActivity.this, list, null, 1, -1);
    }

    /**
     * 合成文字
     *
     * @param bitmap 图片原图
     * @param gText  待绘制文字
     * @return 生成图片
     */
    public Bitmap drawTextToBitmap(Bitmap bitmap, String gText) {
        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        // getConfig can return null, so ARGB_8888 is used to give copy a valid config.
        if (bitmapConfig == null) {
            // set default bitmap config if none
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);
        // The Canvas draws on the mutable copy made just above, which is the bitmap this method
        // returns.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 新建paint
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        // Text height is 10% of the frame width, e.g. 48 px on a 480 px wide frame.
        paint.setTextSize(bitmap.getWidth() * 0.1f);

        // 文字水平居中，绘制在图片底部
        float textWidth = paint.measureText(gText);
        // Centres the text horizontally. getWidth()/2 is integer division, so a 481 px frame
        // centres at 240. The baseline sits at 92.8% of the height, e.g. 593.92 on a 640 px frame.
        float startX = bitmap.getWidth() / 2 - textWidth / 2;
        float startY = bitmap.getHeight() * 0.928f;
        canvas.drawText(gText, startX, startY, paint);

        // The outline pass runs only when the preview text differs from "点击添加文字". It draws the
        // preview text in black stroke over the white fill at the same position; the stroke width
        // is 0.25% of the width, e.g. 1.2 px at 480.
        if (!TextUtils.equals(mTvStroke.getText().toString(), "点击添加文字")) {
            Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setColor(Color.BLACK);
            paint1.setFakeBoldText(true);
            paint1.setStrokeWidth(bitmap.getWidth() * 0.0025f);
            paint1.setStyle(Paint.Style.STROKE);
            paint1.setTextSize(bitmap.getWidth() * 0.1f);
            float textWidth1 = paint1.measureText(gText);
            float startX1 = bitmap.getWidth() / 2 - textWidth1 / 2;
            float startY1 = bitmap.getHeight() * 0.928f;
            canvas.drawText(mTvStroke.getText().toString(), startX1, startY1, paint1);
        }


        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //数据统计存档
        SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M06_P23_L1");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Hides the virtual keys again each time the window regains focus.
            setHideVirtualKey(getWindow());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // textBitmap is also an entry in the list; the isRecycled check below keeps it from being
        // recycled twice.
        if (textBitmap != null) {
            textBitmap.recycle();
            textBitmap = null;
        }

        if (textBitmapList != null) {
            for (int i = 0, c = textBitmapList.size(); i < c; i++) {
                Bitmap b = textBitmapList.get(i);

                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }
        }
        //删除本地原先的GIF文件
        FileUtils.deleteFile(mGifPath);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Asks for confirmation only when a non-blank caption would be lost; otherwise the
        // activity closes at once.
        if (!TextUtils.isEmpty(mEtAddText.getText().toString().trim())) {
            showDialog("确认放弃编辑?");
        } else {
            finish();
        }
    }

    private void showDialog(String tips) {
        KidsCustomDialog deleteDialog = new KidsCustomDialog.Builder(this)
                .setMessage(tips)
                .setConfirmListener("确定", (dialog, which) -> {
                    //点击确认，直接删除文件
                    if (mGifPath != null) {
                        // The source is deleted here, and again by onDestroy after finish.
                        FileUtil.deleteFile(mGifPath);
                    }
                    //关闭弹窗
                    dialog.dismiss();
                    //关闭自己
                    finish();
                    // Passing (0, 0) turns off the exit animation.
                    overridePendingTransition(0, 0);
                })
                .setCancelListener("取消", (dialog, which) -> dialog.dismiss())
                .setConfirmColor(R.drawable.material_shape_delete_select_msg)
                .build();
        deleteDialog.show();
    }

    /**
     * 创建GifEditActivity
     */
    public static void actionStart(Activity activity, String gifPath) {
        Intent intent = new Intent(activity, GifEditActivity.class);
        // The "gifPath" key must match the extra that onBaseCreate reads.
        intent.putExtra("gifPath", gifPath);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
