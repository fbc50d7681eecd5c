/*
 * Builds a MaterialDialog whose message contains a tappable link, with OK and Cancel buttons, and
 * passes taps on to an optional listener. The link span and the positive button both call
 * onRedirectClick, and the negative button calls onCancel. The listener is read when a tap
 * happens, so it can be set after construction. While it is null, a tap does only the default
 * button handling.
 */
package com.obbevio.vip.cancel;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.text.ClickableParsedSpan;
import com.obbevio.text.TaggedClickableSpan;
import com.obbevio.view.TaggedDialogBuilder;

public class VipCancelRedirectDialogBuilder extends TaggedDialogBuilder {

    public VipCancelRedirectDialogListener dialogListener;

    public VipCancelRedirectDialogBuilder(final Activity activity) {
        super(activity);

        TaggedClickableSpan clickableSpan = new TaggedClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (dialogListener != null) {
                    dialogListener.onRedirectClick();
                }
            }
        };

        ClickableParsedSpan clickableParsedSpan = new ClickableParsedSpan(activity,
                R.string.vip_cancel_redirect_message);

        // Binds the click span to the "link" tag using the link string resource, so tapping that
        // text does the same thing as pressing OK.
        clickableParsedSpan.addClickableSpan("link", R.string.vip_cancel_redirect_link_string, clickableSpan);

        content(clickableParsedSpan.build());
        positiveText(R.string.ok);
        negativeText(R.string.cancel);
        contentColorRes(R.color.dark_gray);
        positiveColorRes(R.color.mint);
        negativeColorRes(R.color.dark_gray);
        // The super calls run first, so the dialog's default button behavior happens before the
        // listener is notified.
        callback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                if (dialogListener != null) {
                    dialogListener.onCancel();
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (dialogListener != null) {
                    dialogListener.onRedirectClick();
                }
            }
        };
    }


    public interface VipCancelRedirectDialogListener {
        void onCancel();

        void onRedirectClick();
    }
}
