/*
 * A plain text field of the signup form whose input is the box's current text as a String. The
 * base constructor builds the box through createField and reads the name from android:hint; here
 * that name also becomes the box's hint, and isEmpty is true for a zero-length text.
 */
package com.obbevio.registration.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field of the signup form.
 */
public class SignupEditTextView extends SignupFieldView<EditText, String> {

    public SignupEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getField and getName already hold values here, because the base constructor set both
        // before this body runs.
        getField().setHint(getName());
    }

    @Override
    public EditText createField(Context context) {
        return new EditText(context);
    }

    @Override
    public String getInput() {
        return getText();
    }

    public String getText() {
        return getField().getText().toString();
    }

    public void setText(CharSequence text) {
        getField().setText(text);
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(getText());
    }
}
