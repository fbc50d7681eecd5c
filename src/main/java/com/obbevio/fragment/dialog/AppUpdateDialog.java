/*
 * Asks the user to update the app and opens the Play Store from its OK button. The
 * is_forced_update argument, false when absent, picks the forced message. A forced dialog cannot
 * be cancelled by back or by an outside touch and has no Cancel button.
 */
package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.util.TaggedUtility;
import com.obbevio.view.TaggedDialogBuilder;

public class AppUpdateDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments must be non-null here, so the dialog needs an arguments bundle even in the
        // optional case.
        boolean isForced = getArguments().getBoolean("is_forced_update", false);
        int messageResId = isForced ? R.string.update_message_forced : R.string.update_message_optional;
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.content(messageResId);
        builder.positiveText(R.string.ok);
        builder.cancelable(!isForced);
        builder.canceledOnTouchOutside(!isForced);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                TaggedUtility.openPlayStore(getActivity());
            }
        });
        if (!isForced) {
            builder.negativeText(R.string.cancel);
        }
        return builder.build();
    }
}
