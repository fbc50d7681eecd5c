/*
 * Span whose click opens the terms page at its privacy policy anchor in WebViewActivity, using the
 * context stored at construction rather than the clicked view.
 */
package com.obbevio.activity.auth.tos;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obbevio.activity.WebViewActivity;
import com.obbevio.util.span.ClickableNoUnderlineSpan;

public class PrivacyClickableSpan extends ClickableNoUnderlineSpan {

    public final Context context;

    public PrivacyClickableSpan(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebViewActivity.showPage(context, "http://m.app.example/terms_of_service.html#privacy_policy");
    }
}
