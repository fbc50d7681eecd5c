/*
 * Span whose click opens the terms of service page in WebViewActivity through the context passed
 * at construction; the clicked view itself is not used.
 */
package com.obbevio.activity.auth.tos;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obbevio.activity.WebViewActivity;
import com.obbevio.util.span.ClickableNoUnderlineSpan;

public class TosClickableSpan extends ClickableNoUnderlineSpan {

    public final Context context;

    public TosClickableSpan(Context context) {
        super(null);
        this.context = context;
    }

    @Override public void onClick(@NonNull View widget) {
        WebViewActivity.showPage(context, "http://m.app.example/terms_of_service.html");
    }
}
