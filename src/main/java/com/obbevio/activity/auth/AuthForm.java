package com.obbevio.activity.auth;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

/**
 * The code-made form of the account screens: a vertical column of text fields, in the order they
 * are added, and an OK button under them that runs the screen's action.
 */
public class AuthForm {

    public static final int EMAIL = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;

    public static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    private final Context mContext;

    private final LinearLayout mForm;

    public AuthForm(Context context) {
        mContext = context;
        mForm = new LinearLayout(context);
        mForm.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Adds a field taking the given input type and returns it.
     */
    public EditText field(int inputType) {
        EditText field = new EditText(mContext);
        field.setInputType(inputType);
        mForm.addView(field);
        return field;
    }

    /**
     * Adds the OK button, which runs the action, and returns the finished form.
     */
    public View withOk(Runnable action) {
        button(android.R.string.ok, action);
        return mForm;
    }

    /**
     * Adds a button under what the form holds, which runs the action.
     */
    public void button(@StringRes int text, Runnable action) {
        Button button = new Button(mContext);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        mForm.addView(button);
    }
}
