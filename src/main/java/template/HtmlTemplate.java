package template;

import android.content.res.Resources;

/**
 * A text with placeholders, read from a string resource.
 */
public final class HtmlTemplate {
    public final CharSequence pattern;

    public HtmlTemplate(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static HtmlTemplate fromResource(int id, Resources resources) {
        return new HtmlTemplate(resources.getText(id));
    }
}
