package com.obbevio.text.factory;

import android.text.Editable;

/**
 * Hands text that is already Editable to the view as it is, keeping its spans, instead of copying
 * it.
 */
public class EditableFactory extends Editable.Factory {

    public static final EditableFactory INSTANCE = new EditableFactory();

    @Override
    public Editable newEditable(CharSequence source) {
        if (source instanceof Editable) {
            return (Editable) source;
        }
        return super.newEditable(source);
    }
}
