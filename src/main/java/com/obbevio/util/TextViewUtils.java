/*
 * Helpers for TextView content. setLinkifiedText finds links with Linkify and then rebuilds the
 * text piece by piece. The plain runs between links go through EmojiManager.createEmojiText at the
 * view's line height, while each link's text is copied, cut to at most 50 characters, and given
 * its URLSpan back.
 */
package com.obbevio.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.text.EmojiManager;

public class TextViewUtils {

    public static Drawable[] getCompoundDrawablesCompat(TextView textView) {
        // From API 18 on, the array is start, top, end, bottom, so its first and third entries
        // follow layout direction. Below that it is left, top, right, bottom.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ? textView.getCompoundDrawablesRelative() : textView.getCompoundDrawables();
    }

    /**
     * A message's text: emoji drawn and links clickable, as setLinkifiedText makes it.
     */
    public static void setText(TextView textView, CharSequence text) {
        setLinkifiedText(textView, text);
    }

    public static void setLinkifiedText(TextView textView, CharSequence message) {
        // Null or empty text is set as it is, with no link or emoji handling.
        if (TextUtils.isEmpty(message)) {
            textView.setText(message);
            return;
        }

        SpannableString span = new SpannableString(message);
        Linkify.addLinks(span, Linkify.ALL);

        int previousEnd = 0;
        URLSpan[] urlSpans = span.getSpans(0, message.length(), URLSpan.class);
        SpannableStringBuilder newMessage = new SpannableStringBuilder();

        for (URLSpan urlSpan : urlSpans) {
            int start = span.getSpanStart(urlSpan);
            int end = span.getSpanEnd(urlSpan);

            // A link that starts before the previous one ended overlaps it, so it is reported to
            // Crashlytics and skipped. Any of its text past the earlier link then comes out as
            // plain text.
            if(previousEnd > start) {
                FirebaseCrashlytics.getInstance()
                    .recordException(new RuntimeException("Nested URLSpan detected:" + message));
                continue;
            }

            CharSequence toAppend = span.subSequence(previousEnd, start);
            newMessage.append(EmojiManager.createEmojiText(textView.getContext(), textView.getLineHeight(), toAppend));
            previousEnd = end;

            CharSequence urlText = span.subSequence(start, end);

            // if the url is too long, cut it and end it with an ellipsis
            final int urlMaxLimit = 50;
            int urlLength;

            // A 60-character link becomes its first 49 characters plus an ellipsis, 50 in all, so
            // the span covers exactly the appended text. The URL the span opens is not shortened.
            if (urlText.length() > urlMaxLimit) {
                newMessage.append(urlText.subSequence(0, urlMaxLimit - 1));
                newMessage.append('\u2026');
                urlLength = urlMaxLimit;
            } else {
                newMessage.append(urlText);
                urlLength = urlText.length();
            }
            newMessage.setSpan(urlSpan, newMessage.length() - urlLength, newMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        CharSequence toAppend = span.subSequence(previousEnd, span.length());

        newMessage.append(EmojiManager.createEmojiText(textView.getContext(), textView.getLineHeight(), toAppend));

        // LinkMovementMethod makes the URLSpans respond to taps. Without it, links are drawn but
        // do not open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(newMessage);
    }
}
