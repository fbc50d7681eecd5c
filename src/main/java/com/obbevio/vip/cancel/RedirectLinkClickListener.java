/*
 * Clickable span for the redirect dialog's link. On click it reads the dialog's current
 * redirectResponse and, if one is set, has that response's activity open the response URL and
 * finish.
 */
package com.obbevio.vip.cancel;

import android.view.View;

import com.obbevio.text.TaggedClickableSpan;

public final class RedirectLinkClickListener extends TaggedClickableSpan {
    public final RedirectDialog dialog;

    public RedirectLinkClickListener(RedirectDialog redirectDialog) {
        this.dialog = redirectDialog;
    }

    @Override public final void onClick(View view) {
        RedirectResponse redirectResponse = dialog.redirectResponse;
        if (redirectResponse != null) {
            VipCancelActivity vipCancelActivity = redirectResponse.activity;
            VipCancelActivity.accessRedirect(vipCancelActivity, redirectResponse.response.getUrl());
        }
    }
}
