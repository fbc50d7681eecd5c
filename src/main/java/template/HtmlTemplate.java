package template;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A text with placeholders, read from a string resource. Each {key} in the pattern is replaced by
 * the value put for that key, keeping the styling of both.
 */
public final class HtmlTemplate {
    public final CharSequence pattern;
    private final Map<String, CharSequence> values = new LinkedHashMap<>();

    public HtmlTemplate(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static HtmlTemplate fromResource(int id, Resources resources) {
        return new HtmlTemplate(resources.getText(id));
    }

    public static HtmlTemplate from(int id, Context context) {
        return fromResource(id, context.getResources());
    }

    public static HtmlTemplate create(int id, Context context) {
        return fromResource(id, context.getResources());
    }

    public static HtmlTemplate from(CharSequence pattern) {
        return new HtmlTemplate(pattern);
    }

    public static HtmlTemplate of(CharSequence pattern) {
        return new HtmlTemplate(pattern);
    }

    /** Sets the value that replaces {key}. */
    public HtmlTemplate put(CharSequence value, String key) {
        values.put(key, value);
        return this;
    }

    /** The pattern with every placeholder that has a value replaced; others stay as written. */
    public CharSequence format() {
        SpannableStringBuilder text = new SpannableStringBuilder(pattern);
        for (Map.Entry<String, CharSequence> entry : values.entrySet()) {
            String placeholder = "{" + entry.getKey() + "}";
            CharSequence value = entry.getValue() != null ? entry.getValue() : "";
            int start = TextUtils.indexOf(text, placeholder);
            while (start >= 0) {
                text.replace(start, start + placeholder.length(), value);
                start = TextUtils.indexOf(text, placeholder, start + value.length());
            }
        }
        return text;
    }

    /** Same as {@link #format()}. */
    public CharSequence build() {
        return format();
    }
}
