/*
 * Builds the dialog body in code, top to bottom: the title text, the content text, then a
 * horizontal row holding the no and yes buttons. The four views are public final fields, so
 * callers set texts and click listeners on them directly.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The body of a yes/no dialog: a title, its content and the no and yes buttons.
 */
public class TaggedDialogView extends LinearLayout {
    public final TextView title;
    public final TextView content;
    public final Button noButton;
    public final Button yesButton;

    public TaggedDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        content = new TextView(context);
        addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        // END gravity pushes both buttons to the end edge (the right in left-to-right locales),
        // with no placed before yes.
        buttons.setGravity(Gravity.END);
        noButton = new Button(context);
        buttons.addView(noButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        yesButton = new Button(context);
        buttons.addView(yesButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(buttons, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
