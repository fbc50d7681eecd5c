/*
 * Warns that the account needs verification and, on Verify, opens the given url with the token
 * added as a query parameter. newInstance stores url and token in the arguments, and onCreate
 * copies them into fields. The button callback reads those fields when pressed, so the values
 * survive recreation through the arguments bundle.
 */
package com.obbevio.fragment.dialog;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.util.BundleUtils;
import com.obbevio.view.TaggedDialogBuilder;

public class PhishedAccountDialog extends TaggedDialogFragment {

    //-------------------------------------------------------------------------
    // region Fields
    //-------------------------------------------------------------------------

    public String url;
    public String token;

    //endregion

    //-------------------------------------------------------------------------
    // region Lifecycle
    //-------------------------------------------------------------------------

    public static PhishedAccountDialog newInstance(String url, String token) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("url", url);
        PhishedAccountDialog dialog = new PhishedAccountDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so members are in place before the rest of attach
        // runs.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        url = BundleUtils.getString(arguments, "url");
        token = BundleUtils.getString(arguments, "token");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.title(R.string.phished_account_title);
        builder.content(R.string.phished_account_message);
        builder.positiveText(R.string.verify);
        builder.negativeText(R.string.cancel);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Example: with token "t1", a url without a query gains ?al=t1&platform=android;
                // the Uri builder encodes the token value, and an existing query is extended with
                // & instead.
                Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("al", token)
                    .appendQueryParameter("platform", "android")
                    .build();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        return builder.build();
    }

    //endregion
}
