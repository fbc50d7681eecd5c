/*
 * Shows the relax-privacy dialog with texts passed in through fragment arguments, and reports the
 * user's answer through mRelaxPrivacyHelper. showRelaxPrivacy packs the texts and user id into
 * arguments and adds the fragment under TAG. onAttach injects the helper and services, and
 * onCreate reads the arguments back into fields. onCreateDialog then builds the dialog from those
 * fields and wires its buttons.
 */
package com.obbevio.prompt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.helper.FragmentComponentHelper;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedDialogBuilder;

import outlined.TextBuilderHelper;

import javax.inject.Inject;

/**
 * Asks the user to let everyone contact them. Yes sets the contact privacy to "everyone" and
 * records acceptance, No records a decline, and back or outside touch records a cancel.
 */
public class RelaxPrivacyDialogFragment extends TaggedDialogFragment {

    /**
     * The fragment tag given to FragmentUtils.addFragment, taken from the class's simple name.
     */
    public static final String TAG = RelaxPrivacyDialogFragment.class.getSimpleName();
    /**
     * Argument keys. showRelaxPrivacy writes each one and onCreate reads each back, so both sides
     * must use the same constant.
     */
    private static final String USER_ID = "user_id";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_YES = "arg_yes";
    private static final String ARG_NO = "arg_no";

    @Inject public CasprAdapter mCasprAdapter;
    @Inject public RelaxPrivacyHelper mRelaxPrivacyHelper;
    @Inject public ISettingsService mSettingsService;

    /**
     * Created together with the fragment, so onAttach can get the fragment-local component from it
     * before anything else runs.
     */
    public final FragmentComponentHelper mComponentHelper = new FragmentComponentHelper(this);

    public String title;
    public String message;
    public String userId;
    public String yesText;
    public String noText;

    public static void showRelaxPrivacy(FragmentActivity activity, String title, String message,
            String userId, String yesText, String noText) {
        // Title and message go in through bundleOf and the other values through putString.
        // onCreateDialog skips an empty title or message.
        Bundle args = TextBuilderHelper.bundleOf(ARG_TITLE, title, ARG_MESSAGE, message);
        args.putString(USER_ID, userId);
        args.putString(ARG_YES, yesText);
        args.putString(ARG_NO, noText);
        FragmentUtils.addFragment(
                activity,
                FragmentState.buildFragmentArgs(RelaxPrivacyDialogFragment.class, args), TAG);
    }

    /**
     * Injection runs before super.onAttach, so the helper and settings service are set before
     * onCreate, onCancel or the button callbacks can use them.
     */
    @Override public void onAttach(Context activity) {
        mComponentHelper.fragmentLocalComponent().inject(this);
        super.onAttach(activity);
    }

    /**
     * Runs on back press or an outside touch. Button presses are handled by the callback set in
     * onCreateDialog instead.
     */
    @Override public void onCancel(DialogInterface dialog) {
        mRelaxPrivacyHelper.onPromptCancelled();
    }

    /**
     * Runs on every creation, including recreation, so the fields are always refilled from the
     * stored arguments.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = BundleUtils.getString(getArguments(), ARG_TITLE);
        message = BundleUtils.getString(getArguments(), ARG_MESSAGE);
        userId = BundleUtils.getString(getArguments(), USER_ID);
        yesText = BundleUtils.getString(getArguments(), ARG_YES);
        noText = BundleUtils.getString(getArguments(), ARG_NO);
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder b = new TaggedDialogBuilder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            b.title(title);
        }
        if (!TextUtils.isEmpty(message)) {
            b.content(message);
        }
        // Empty button texts fall back to yes and no.
        if (!TextUtils.isEmpty(yesText)) {
            b.positiveText(yesText);
        } else {
            b.positiveText(R.string.yes);
        }
        if (!TextUtils.isEmpty(noText)) {
            b.negativeText(noText);
        } else {
            b.negativeText(R.string.no);
        }
        // Each button reports one answer to the helper. The positive button also changes the
        // user's contact privacy.
        b.callback(new MaterialDialog.ButtonCallback() {
            @Override public void onNegative(MaterialDialog dialog) {
                mRelaxPrivacyHelper.onPromptDeclined();
            }

            @Override public void onPositive(MaterialDialog dialog) {
                mRelaxPrivacyHelper.onPromptAccepted();
                // Acceptance is recorded first, before this settings request is sent, and is kept
                // whatever the request's result.
                mSettingsService.setPrivacySettings(userId, "pref_key_contact_privacy", "everyone",
                        new StubCallback<Boolean>());
            }
        });
        return b.build();
    }
}
