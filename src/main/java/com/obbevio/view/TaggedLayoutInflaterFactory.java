/*
 * During inflation, replaces common framework widgets with the app's custom-font subclasses,
 * matched by exact tag name. "TextView" becomes CustomFontTextView, but a fully qualified
 * "android.widget.TextView" does not. Other names go to the AppCompat delegate when one was given;
 * otherwise null is returned and the inflater creates the view itself.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

public class TaggedLayoutInflaterFactory implements LayoutInflater.Factory2 {

    @Nullable
    public final AppCompatDelegate appCompatDelegate;

    public TaggedLayoutInflaterFactory(@Nullable AppCompatDelegate appCompatDelegate) {
        this.appCompatDelegate = appCompatDelegate;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The older three-argument entry point has no parent, so it passes null.
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        switch (name) {
            case "AutoCompleteTextView":
                return new CustomFontAutoCompleteTextView(context, attrs);
            case "Button":
                return new CustomFontButton(context, attrs);
            case "CheckBox":
                return new CustomFontCheckBox(context, attrs);
            case "CheckedTextView":
                return new CustomFontCheckedTextView(context, attrs);
            case "EditText":
                return new CustomFontEditText(context, attrs);
            case "RadioButton":
                return new CustomFontRadioButton(context, attrs);
            case "TextView":
                return new CustomFontTextView(context, attrs);
            default:
                if (appCompatDelegate != null) {
                    return appCompatDelegate.createView(parent, name, context, attrs);
                }
                break;
        }

        return null;
    }
}
