/*
 * Creates views during inflation by trying three sources in order: the context, when it is itself
 * a LayoutInflater.Factory; then the delegate; then LayoutInflater.createView with no prefix,
 * where any exception gives null. Every TextView it obtains, subclasses included, receives the
 * regular font.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbevio.util.FontType;
import com.obbevio.util.TypefaceUtil;

public class CustomFontLayoutFactory implements LayoutInflater.Factory {

    public final LayoutInflater.Factory delegate;

    public CustomFontLayoutFactory(LayoutInflater.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = context instanceof LayoutInflater.Factory
                ? ((LayoutInflater.Factory) context).onCreateView(name, context, attrs)
                : null;

        if (delegate != null && view == null) {
            view = delegate.onCreateView(name, context, attrs);
        }

        if (view == null) {
            try {
                // With a null prefix the name is taken as the full class name. A failure returns
                // null, which leaves creation to the inflater itself, and no font is applied here.
                view = LayoutInflater.from(context).createView(name, null, attrs);
            } catch (Exception ex) {
                view = null;
            }
        }

        if (view != null && view instanceof TextView) {
            TypefaceUtil.applyFontToView((TextView) view, FontType.REGULAR);
        }

        return view;
    }
}
