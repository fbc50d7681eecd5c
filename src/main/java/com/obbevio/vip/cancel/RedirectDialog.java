/*
 * Alert dialog shown when a cancellation request returns a redirect. Its message is an HTML
 * template with a clickable link inserted under the "link" key. The link and the Cancel button
 * both act on redirectResponse, so the creator must assign it after construction and before
 * showing the dialog. The link opens the response URL. Cancel finishes the cancel screen with
 * RESULT_CANCELED.
 */
package com.obbevio.vip.cancel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.obbevio.R;
import com.obbevio.util.TextHelper;

import dialogs.BaseAlertDialog;
import template.HtmlTemplate;

public final class RedirectDialog extends BaseAlertDialog {
    /**
     * Left null by the constructor. VipCancelActivity assigns it before show().
     */
    public RedirectResponse redirectResponse;

    public static final class DialogButtonListener implements DialogInterface.OnClickListener {
        public final RedirectDialog dialog;

        public DialogButtonListener(RedirectDialog redirectDialog) {
            this.dialog = redirectDialog;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            RedirectResponse redirectResponse = this.dialog.redirectResponse;
            // -2 is DialogInterface.BUTTON_NEGATIVE, so the OK button (-1) returns here without
            // touching the activity. Only Cancel finishes it.
            if (i != -2) {
                return;
            }
            VipCancelActivity vipCancelActivity = redirectResponse.activity;
            vipCancelActivity.setResult(Activity.RESULT_CANCELED);
            vipCancelActivity.finish();
        }
    }

    public RedirectDialog(VipCancelActivity vipCancelActivity) {
        super(vipCancelActivity, 0);
        CharSequence linkText;
        RedirectLinkClickListener redirectLinkClickListener = new RedirectLinkClickListener(this);
        HtmlTemplate template = HtmlTemplate.from(R.string.vip_cancel_redirect_message, vipCancelActivity);
        // The span's click handler reads redirectResponse when the link is clicked, not now, which
        // is why the response can be set after construction.
        linkText = TextHelper.applySpans(vipCancelActivity.getString(R.string.vip_cancel_redirect_link_string), redirectLinkClickListener);
        template.put(linkText, "link");
        setMessage(template.format());
        setPositiveButton(R.string.ok, new DialogButtonListener(this));
        setNegativeButton(R.string.cancel, new DialogButtonListener(this));
    }
}
