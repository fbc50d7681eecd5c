/*
 * Alert dialog that teaches the user about chat gifts, naming the far user with wording chosen by
 * that user's gender. Building it records a shown flag in preferences, and dismissing it notifies
 * a target that implements OnDialogFragmentDismissListener.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.meetme.util.Objects;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.PreferenceHelper;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.fragment.SnsAppCompatDialogFragment;
import io.wondrous.sns.util.fragments.OnDialogFragmentDismissListener;

public class ChatGiftEducationDialogFragment extends SnsAppCompatDialogFragment {

    @NonNull
    public static final String TAG = ChatGiftEducationDialogFragment.class.getSimpleName();

    @NonNull
    public static final String ARG_FAR_USER_NAME = TAG + ":args:farUserName";
    @NonNull
    public static final String ARG_FAR_USER_GENDER = TAG + ":args:farUserGender";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments and the far user's name are required; the dialog can't be built without them.
        Bundle params = Objects.requireNonNullMessage(getArguments(), "Missing arguments");

        String userName = Objects.requireNonNull(params.getString(ARG_FAR_USER_NAME));

        Gender userGender = Bundles.getSerializableOrDefault(params, ARG_FAR_USER_GENDER, Gender.UNKNOWN);

        // Only FEMALE selects the female text. MALE, UNKNOWN and a missing gender all use the male
        // text.
        final String dialogMessage = Gender.FEMALE == userGender
                ? getString(R.string.sns_chat_gift_education_female, userName)
                : getString(R.string.sns_chat_gift_education_male, userName);

        // The flag is written as soon as the dialog is built, so it is recorded however the dialog
        // is closed, not only by pressing OK.
        PreferenceHelper.putBooleanPreference(getContext(), "sns_has_chat_gift_education_shown", true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.SnsSimpleFragmentDialogStyle);
        builder.setTitle(R.string.sns_chat_gift_education_title);
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(R.string.btn_ok, (di, i) -> dismiss());
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is found by type among the fragment's targets. If none matches, the
        // dismissal goes unreported.
        OnDialogFragmentDismissListener listener = FragmentUtils.findTargetOfType(ChatGiftEducationDialogFragment.this, OnDialogFragmentDismissListener.class);
        if (listener != null) {
            listener.onDialogFragmentDismissed(ChatGiftEducationDialogFragment.this, getTag());
        }
    }

}
