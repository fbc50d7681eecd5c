package com.obbevio.util.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A clickable span drawn without the link underline. A click runs the action given, if any;
 * subclasses may handle the click themselves instead.
 */
public class ClickableNoUnderlineSpan extends ClickableSpan {

    @Nullable
    public final Runnable action;

    public ClickableNoUnderlineSpan(@Nullable Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
