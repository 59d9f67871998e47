package com.elnenor.kidscamera.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;

/**
 * Text block collapsed to showLines lines, with a toggle label that switches between "全文" (expand)
 * and "收起" (collapse).
 */
public class ExpandTextView extends LinearLayout {
    public static final int DEFAULT_MAX_LINES = 3;
    private boolean isExpand;

    private int showLines;
    private static final String TAG = "ExpandTextView";
    private TextView contentText;
    private TextView textPlus;


    /**
     * This constructor skips initAttrs, so showLines falls back to DEFAULT_MAX_LINES.
     */
    public ExpandTextView(Context context) {
        super(context);
        showLines = DEFAULT_MAX_LINES;
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }


    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.main_view_layout_expand_text, this);
        contentText = (TextView) findViewById(R.id.contentText);
        if (showLines > 0) {
            contentText.setMaxLines(showLines);
        }
        textPlus = (TextView) findViewById(R.id.textPlus);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle direction is decided by the label text, so the strings here must
                // match those set in setText's pre-draw pass.
                String textStr = textPlus.getText().toString().trim();
                if ("全文".equals(textStr)) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    textPlus.setText("收起");
                    setExpand(true);
                } else {
                    contentText.setMaxLines(showLines);
                    textPlus.setText("全文");
                    setExpand(false);
                }
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand());
                }
            }
        });
    }

    /**
     * Index 0 is the first attribute declared in R.styleable.ExpandTextView; it falls back to
     * DEFAULT_MAX_LINES when unset.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArray.getInt(0,
                    DEFAULT_MAX_LINES);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Line counting needs the laid-out width, so it runs once in a one-shot pre-draw listener that
     * removes itself after the first call.
     */
    public void setText(final CharSequence content) {
        PLog.d(TAG, "setText: 111111111");
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                int linCount1 = contentText.getLineCount();

                Paint paint = contentText.getPaint();
                float length = paint.measureText(content, 0, content.length());
                int linCount2 = (int) (length / ((contentText.getWidth()))) + 1;

                // Only this estimate decides whether the toggle shows.
                int lineCount = getLineCount(content.toString(), paint, contentText.getWidth());
                PLog.d(TAG, "onPreDraw: 22222222222  linCount1 " + linCount1 + " linCount2 " + linCount2 + " showLines = " + showLines);

                // Reapplies the stored expand state, so a recycled view keeps the state last set
                // through setExpand.
                if (lineCount > showLines) {
                    PLog.d(TAG, "onPreDraw: 33333333333333");
                    if (isExpand) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        textPlus.setText("收起");
                        PLog.d(TAG, "onPreDraw: 收起");
                    } else {
                        contentText.setMaxLines(showLines);
                        contentText.setEllipsize(TextUtils.TruncateAt.END);
                        textPlus.setText("全文");
                        PLog.d(TAG, "onPreDraw: 全文");
                    }
                    textPlus.setVisibility(View.VISIBLE);
                } else {
                    textPlus.setVisibility(View.GONE);
                }
                return true;
            }
        });
        contentText.setText(content);
    }

    /**
     * Estimates wrapped lines per paragraph as width/lineWidth + 1, floored when added to the int.
     * For example, paragraphs 250px and 90px wide at lineWidth 100 give 3 + 1 = 4. This ignores
     * word-wrap breaks. A width of 0 divides to infinity.
     */
    private int getLineCount(String content, Paint paint, int lineWidth) {
        int result = 0;
        if (paint == null || TextUtils.isEmpty(content)) {
            return result;
        }
        String[] strings = content.split("\n");
        for (String string : strings) {
            float length = paint.measureText(string);
            result += (length / lineWidth) + 1f;
        }
        return result;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    private ExpandStatusListener expandStatusListener;

    public void setExpandStatusListener(ExpandStatusListener expandStatusListener) {
        this.expandStatusListener = expandStatusListener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
