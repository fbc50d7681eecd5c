/*
 * Rebuilds a text with its links made clickable. Linkify marks links of every kind with URLSpans,
 * then the text is copied piece by piece into a new builder. Plain runs pass through EmojiSpanner,
 * long link texts are shortened, and each original URLSpan is reattached over its shown text.
 */
package com.obbevio.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.sticker.EmojiSpanner;

/**
 * Makes the links inside a TextView's text clickable, shortening long link texts.
 */
public final class LinkifyHelper {

    /**
     * Given a textView and a string containing links, set the textView text such that
     * the links are located with Linkify and spanned with URLSpans.
     */
    public static void linkifyText(TextView textView, CharSequence linkable) {
        // Null or empty text is set as is, and no movement method is installed.
        if(TextUtils.isEmpty(linkable)) {
            textView.setText(linkable);
            return;
        }

        SpannableString linkableSpan = new SpannableString(linkable);
        Linkify.addLinks(linkableSpan, Linkify.ALL);

        URLSpan[] wrappedUrlSpans = linkableSpan.getSpans(0, linkable.length(), URLSpan.class);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        int startingIndex = 0;
        for (URLSpan wrappedUrlSpan : wrappedUrlSpans) {
            int wrappedStart = linkableSpan.getSpanStart(wrappedUrlSpan);
            int wrappedEnd = linkableSpan.getSpanEnd(wrappedUrlSpan);

            // The loop expects spans in start order; a span that starts before the end of the
            // previous one overlaps it, so it is reported and skipped.
            if (startingIndex <= wrappedStart) {
                // Grab any text before the current span
                CharSequence span =
                        linkableSpan.subSequence(startingIndex, wrappedStart);
                spanBuilder.append(
                        EmojiSpanner.toEmojiSpannable(textView.getContext(), textView.getLineHeight(), span));

                // Grab the URL
                CharSequence urlText = linkableSpan.subSequence(wrappedStart, wrappedEnd);
                int urlLength;
                // A link text over 50 chars keeps its first 49 and gains an ellipsis, so a 60-char
                // link shows as 50 chars; the reattached URLSpan still carries the full URL.
                if (urlText.length() > 50) {
                    urlLength = 50;
                    spanBuilder.append(urlText.subSequence(0, urlLength - 1));
                    spanBuilder.append('\u2026'); // '…'
                } else {
                    urlLength = urlText.length();
                    spanBuilder.append(urlText);
                }
                // urlLength equals the number of chars just appended, so the span covers exactly
                // the shown link text.
                spanBuilder.setSpan(wrappedUrlSpan, spanBuilder.length() - urlLength, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startingIndex = wrappedEnd;
            } else {
                // Unexpected nested URLSpan, report to Firebase
                FirebaseCrashlytics.getInstance().recordException(
                        new RuntimeException("Nested URLSpan detected:" + linkable));
            }
        }

        // Appends whatever follows the last link, or the whole text when Linkify found no link.
        CharSequence span = linkableSpan.subSequence(startingIndex, linkableSpan.length());
        spanBuilder.append(EmojiSpanner.toEmojiSpannable(textView.getContext(), textView.getLineHeight(), span));

        // Without LinkMovementMethod, taps on the URLSpans would not open the links.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanBuilder);
    }


}
