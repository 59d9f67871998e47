/*
 * Maps a fixed set of emoji names to drawables. readEmojiExpression lists the pairs for a picker,
 * and replaceEmoji lays an ImageSpan over each known bracketed name in a text. The two arrays are
 * parallel: index i of the names stands for index i of the images.
 */
package com.elnenor.kidscamera.main.utils.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.elnenor.kidscamera.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情解析：表情在文字里写作它的名字（如 "[smile]"），显示时换成对应的图片。
 */
public class EmojiParser {

    /**
     * The emoji set, in keyboard order: image and the name that stands for it in text.
     */
    private static final int[] EMOJI_RES = {
            R.drawable.main_emoji_01, R.drawable.main_emoji_02, R.drawable.main_emoji_03, R.drawable.main_emoji_04,
            R.drawable.main_emoji_05, R.drawable.main_emoji_06, R.drawable.main_emoji_07, R.drawable.main_emoji_08,
            R.drawable.main_emoji_09, R.drawable.main_emoji_10, R.drawable.main_emoji_11, R.drawable.main_emoji_12,
            R.drawable.main_emoji_13, R.drawable.main_emoji_14, R.drawable.main_emoji_15, R.drawable.main_emoji_16,
            R.drawable.main_emoji_17, R.drawable.main_emoji_18, R.drawable.main_emoji_19, R.drawable.main_emoji_20};
    /**
     * Must keep the same length and order as EMOJI_RES; a shorter array makes readEmojiExpression
     * throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] EMOJI_NAMES = {
            "[smile]", "[laugh]", "[love]", "[wink]", "[cool]", "[shy]", "[kiss]", "[tongue]",
            "[surprise]", "[cry]", "[angry]", "[sleepy]", "[think]", "[clap]", "[thumbsup]", "[ok]",
            "[heart]", "[flower]", "[cake]", "[star]"};

    /**
     * Matches only lowercase letters inside brackets, so names such as [Smile] or [thumbs_up] are
     * never found.
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[a-z]+\\]");

    private final Context mContext;

    public EmojiParser(Context context) {
        mContext = context;
    }

    /**
     * @return every emoji, in keyboard order
     */
    public EmojiInfo[] readEmojiExpression() {
        EmojiInfo[] infos = new EmojiInfo[EMOJI_RES.length];
        for (int i = 0; i < EMOJI_RES.length; i++) {
            EmojiInfo info = new EmojiInfo();
            info.resId = EMOJI_RES[i];
            info.resName = EMOJI_NAMES[i];
            infos[i] = info;
        }
        return infos;
    }

    /**
     * Replaces each emoji name in the text with its image, sized to the given dimension.
     *
     * @param text    text that may hold emoji names
     * @param sizeRes dimension resource of the image edge
     */
    public CharSequence replaceEmoji(String text, int sizeRes) {
        // Null text becomes empty, which yields an empty result with no spans.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The dimension in pixels, truncated to an int; it sets both edges of every image.
        int size = (int) mContext.getResources().getDimension(sizeRes);
        Matcher matcher = EMOJI_PATTERN.matcher(spannable);
        while (matcher.find()) {
            int resId = getResId(matcher.group());
            // A bracketed name not in the set, such as [foo], is left as plain text; for hi
            // [smile][foo], only [smile] at 3 to 10 gets an image.
            if (resId == 0) {
                continue;
            }
            Drawable drawable = mContext.getResources().getDrawable(resId);
            // An ImageSpan draws its drawable within these bounds, so without them the image would
            // have no size.
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private int getResId(String name) {
        for (int i = 0; i < EMOJI_NAMES.length; i++) {
            if (EMOJI_NAMES[i].equals(name)) {
                return EMOJI_RES[i];
            }
        }
        // 0 means not found; no valid resource id is 0.
        return 0;
    }
}
