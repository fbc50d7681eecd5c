package com.obbevio.activity.auth.tos;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obbevio.util.span.ClickableNoUnderlineSpan;
import com.obbevio.view.SafetyTipsView;

/**
 * Shows the safety tips. The span holds the Context it is given for as long as the text that
 * carries it is alive.
 */
public class SafetyTipsClickableSpan extends ClickableNoUnderlineSpan {

    public final Context context;

    public SafetyTipsClickableSpan(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        SafetyTipsView.show(context);
    }
}
