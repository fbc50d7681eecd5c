package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.text.EmojiManager;
import com.obbevio.util.TextViewUtils;

/**
 * A text view that shows emoji as images, and can show a long text cut short until it is tapped.
 */
public class EmojiAwareTextView extends CustomFontTextView {

    /** Told when a shortened text is shown in full. */
    public interface ExpansionListener {
        void onTextExpanded();
    }

    public CharSequence mExpansionText;
    public ExpansionListener mExpansionListener;

    public EmojiAwareTextView(Context context) {
        super(context);
    }

    public EmojiAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAwareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithEmoji(CharSequence text) {
        EmojiManager.setEmojiText(this, text);
    }

    public void setExpansionListener(ExpansionListener listener) {
        mExpansionListener = listener;
    }

    /**
     * Shows at most maxChars characters on at most maxLines lines; a tap shows the whole text
     * (with links when linkify is set) and tells the expansion listener.
     */
    public void setExpandableText(CharSequence text, int maxChars, int maxLines, boolean linkify) {
        mExpansionText = text;
        setOnClickListener(null);
        setClickable(false);
        if (text == null || text.length() <= maxChars) {
            setMaxLines(Integer.MAX_VALUE);
            showText(text, linkify);
            return;
        }
        setMaxLines(maxLines);
        showText(text.subSequence(0, maxChars) + "\u2026", false);
        setOnClickListener(v -> {
            setOnClickListener(null);
            setClickable(false);
            setMaxLines(Integer.MAX_VALUE);
            showText(mExpansionText, linkify);
            if (mExpansionListener != null) {
                mExpansionListener.onTextExpanded();
            }
        });
    }

    private void showText(CharSequence text, boolean linkify) {
        if (linkify) {
            TextViewUtils.setLinkifiedText(this, text);
        } else {
            setTextWithEmoji(text);
        }
    }
}
