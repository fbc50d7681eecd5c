package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.util.TextViewUtils;

/**
 * A text view in the app's fonts for text that may hold emoji, which the platform draws. Long text
 * can be shown cut short until a tap expands it.
 */
public class EmojiAwareTextView extends CustomFontTextView {

    public interface ExpansionListener {
        void onTextExpanded();
    }

    /**
     * The whole text that expanding shows.
     */
    public CharSequence mExpansionText;

    public ExpansionListener mExpansionListener;

    public boolean mLinkify;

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
        setText(text);
    }

    public void setExpansionListener(ExpansionListener listener) {
        mExpansionListener = listener;
    }

    /**
     * Shows the text, cut to maxLength characters or maxLines lines with an ellipsis when it is
     * longer; a tap on cut text shows all of it and tells the expansion listener.
     */
    public void setExpandableText(CharSequence text, int maxLength, int maxLines, boolean linkify) {
        mExpansionText = text;
        mLinkify = linkify;
        mExpansionListener = null;
        CharSequence shown = text;
        if (text != null) {
            int end = text.length() > maxLength ? maxLength : text.length();
            int lines = 1;
            for (int i = 0; i < end; i++) {
                if (text.charAt(i) == '\n' && ++lines > maxLines) {
                    end = i;
                    break;
                }
            }
            if (end < text.length()) {
                shown = text.subSequence(0, end) + "\u2026";
            }
        }
        showText(shown);
        if (shown == text) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(v -> {
                setOnClickListener(null);
                setClickable(false);
                showText(mExpansionText);
                if (mExpansionListener != null) {
                    mExpansionListener.onTextExpanded();
                }
            });
        }
    }

    private void showText(CharSequence text) {
        if (mLinkify) {
            TextViewUtils.setLinkifiedText(this, text);
        } else {
            setText(text);
        }
    }
}
