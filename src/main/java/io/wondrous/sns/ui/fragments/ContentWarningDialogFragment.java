/*
 * Non-cancelable warning dialog about broadcast content. The reason argument selects the message,
 * with the generic text as the fallback. Fields are injected in onAttach, and profileRepository is
 * used when OK is pressed to acknowledge the warning for the broadcast. isValidReason lets callers
 * check a reason against the six known codes before showing the dialog.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.obbevio.sns.SnsAppSpecificsTagged;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsDialogFragment;

import javax.inject.Inject;

public class ContentWarningDialogFragment extends SnsDialogFragment {

    @NonNull
    public static final String TAG = ContentWarningDialogFragment.class.getSimpleName();

    public static final String ARG_BROADCAST_ID = TAG + ":args:broadcastId";
    public static final String ARG_REASON = TAG + ":args:reason";

    /**
     * "warnGeneric" is accepted here even though onCreateDialog has no branch for it: it reaches
     * the generic text through the final else.
     */
    public static boolean isValidReason(@Nullable String reason) {
        return "warnAppPromotion".equals(reason) || "warnDriving".equals(reason) || "warnDrugUse".equals(reason)
                || "warnGeneric".equals(reason) || "warnNudity".equals(reason) || "warnDelete".equals(reason);
    }

    @Inject
    public ProfileRepository profileRepository;
    @Inject
    public SnsAppSpecifics appSpecifics;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback.
        SnsLiveLookup.get(context).inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches won't close it; the user has to press OK.
        setCancelable(false);
        Context ctx = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.SnsSimpleFragmentDialogStyle);

        builder.setTitle(R.string.sns_content_warning_title);

        String reason = getArguments().getString(ARG_REASON);
        final int messageResId;

        // Any reason not matched below, including null or an unknown code, shows the generic
        // warning.
        if ("warnAppPromotion".equals(reason)) {
            messageResId = R.string.sns_content_warning_app_promotion;
        } else if ("warnDriving".equals(reason)) {
            messageResId = R.string.sns_content_warning_driving;
        } else if ("warnDrugUse".equals(reason)) {
            messageResId = R.string.sns_content_warning_drug_use;
        } else if ("warnNudity".equals(reason)) {
            messageResId = R.string.sns_content_warning_nudity;
        } else if ("warnDelete".equals(reason)) {
            messageResId = R.string.sns_content_warning_delete;
        } else {
            messageResId = R.string.sns_content_warning_generic;
        }

        builder.setMessage(messageResId);

        builder.setPositiveButton(R.string.btn_ok, this::onPositiveClick);

        return builder.create();
    }

    public void onPositiveClick(DialogInterface dialog, int which) {

        Bundle params = getArguments();
        if (params == null) {
            // requires the Tagged app specifics to be present
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            return;
        }
        String reason = params.getString(ARG_REASON);
        String broadcastId = params.getString(ARG_BROADCAST_ID);

        if (reason == null || broadcastId == null) {
            // requires the Tagged app specifics to be present
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            return;
        }

        // Sends a "termsOfService" acknowledgement with the reason and broadcast id. The result is
        // handed to a SingleSubscriber and not otherwise used here.
        profileRepository.acknowledgeMessage(null, "termsOfService", reason, broadcastId)
                .subscribe(new SingleSubscriber<>());
    }
}
