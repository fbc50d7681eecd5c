/*
 * Shows a view while an edited text has content and hides it when the text is empty.
 */
package com.obbevio.text;

import android.text.Editable;
import android.view.View;

import com.obbevio.util.ViewUtils;

public class VisibilityTextWatcher extends TaggedTextWatcher {

    public final View view;

    public VisibilityTextWatcher(View view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Null or empty text hides the view; any character shows it.
        boolean visible = s != null && s.length() > 0;
        ViewUtils.setVisible(view, visible);

    }
}
