package com.obbevio.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import androidx.annotation.StringRes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills the {key} placeholders of a string resource; a placeholder may be filled with a link or
 * with text that runs a click span.
 */
public class ClickableParsedSpan {
    public final Context context;

    @StringRes
    public final int textRes;

    /** Placeholder name to the text that replaces it. */
    public final Map<String, CharSequence> template = new LinkedHashMap<>();

    public ClickableParsedSpan(Context context, @StringRes int textRes) {
        this.context = context;
        this.textRes = textRes;
    }

    public ClickableParsedSpan put(String key, CharSequence value) {
        template.put(key, value);
        return this;
    }

    /**
     * Fills the placeholder with the text, linked to the url held by the string resource urlRes.
     */
    public ClickableParsedSpan putLink(String key, CharSequence text, @StringRes int urlRes) {
        return put(key, withSpan(text, new URLSpan(context.getString(urlRes))));
    }

    /**
     * Fills the placeholder with the string resource textRes; a click on it runs the span.
     */
    public ClickableParsedSpan addClickableSpan(String key, @StringRes int textRes, ClickableSpan span) {
        return put(key, withSpan(context.getString(textRes), span));
    }

    public CharSequence build() {
        SpannableStringBuilder result = new SpannableStringBuilder(context.getText(textRes));
        for (Map.Entry<String, CharSequence> entry : template.entrySet()) {
            String placeholder = "{" + entry.getKey() + "}";
            int start = result.toString().indexOf(placeholder);
            while (start >= 0) {
                result.replace(start, start + placeholder.length(), entry.getValue());
                start = result.toString().indexOf(placeholder, start + entry.getValue().length());
            }
        }
        return result;
    }

    private static CharSequence withSpan(CharSequence text, Object span) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
