/*
 * Tells the user that validation of the account failed and offers Contact us or Cancel. show adds
 * the dialog to the activity's fragment manager under the user_blocked tag. Either button
 * dismisses it with dismissAllowingStateLoss, and Contact us then starts ContactUsActivity.
 */
package com.obbevio.fragment.dialog;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.activity.ContactUsActivity;
import com.obbevio.view.TaggedDialogBuilder;

public class UserBlockedDialog extends TaggedDialogFragment {

    /**
     * Tag used by show, so the dialog can be found again through the fragment manager.
     */
    public static final String TAG = "user_blocked";

    public static void show(FragmentActivity activity) {
        new UserBlockedDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onAttach(Context context) {
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.content(getString(R.string.store_error_user_validation_failed));
        builder.positiveText(R.string.pref_contact_us);
        builder.negativeText(R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // Allowing state loss means the dismiss does not throw if the activity has already
                // saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dismissAllowingStateLoss();
                ContactUsActivity.start(getContext());
            }
        });
        return builder.build();
    }
}
