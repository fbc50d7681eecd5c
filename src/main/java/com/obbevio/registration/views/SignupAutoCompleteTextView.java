package com.obbevio.registration.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * A text field of the signup form that suggests values from an adapter set on its field.
 */
public class SignupAutoCompleteTextView extends SignupEditTextView {

    public SignupAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public EditText createField(Context context) {
        return new AutoCompleteTextView(context);
    }
}
