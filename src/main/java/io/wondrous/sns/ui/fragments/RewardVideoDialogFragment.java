/*
 * Alert dialog about a reward video. The IS_OFFER_WALL_AVAILABLE argument picks the message and
 * button texts and decides whether a negative button appears. The chosen result code is forwarded
 * once per close, through onCancel or onDismiss, and the keyboard is hidden each time.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.helper.InputHelper;

import io.wondrous.sns.core.R;
import io.wondrous.sns.fragment.SnsDialogFragment;

public class RewardVideoDialogFragment extends SnsDialogFragment {

    public boolean offerWallAvailable = false;
    /**
     * Stays RESULT_OK (-1) unless the negative button sets it to BUTTON_NEGATIVE (-2), so
     * cancelling or closing by any other route reports OK.
     */
    public int resultCode = Activity.RESULT_OK;
    /**
     * Cancelling a dialog also dismisses it, so this flag stops onDismiss from forwarding the
     * result a second time.
     */
    private boolean resultForwarded = false;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            offerWallAvailable = getArguments().getBoolean("IS_OFFER_WALL_AVAILABLE", false);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.SnsSimpleFragmentDialogStyle);
        dialogBuilder.setTitle(R.string.sns_reward_video_message_title);
        dialogBuilder.setMessage(offerWallAvailable ? R.string.sns_reward_video_message_description : R.string.sns_reward_video_message_description_alternative);
        dialogBuilder.setPositiveButton(offerWallAvailable ? R.string.sns_reward_video_message_positive_button :
                R.string.btn_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        resultCode = Activity.RESULT_OK;
                        dismiss();
                    }
                });
        if (offerWallAvailable) {
            dialogBuilder.setNegativeButton(R.string.sns_reward_video_message_negative_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    resultCode = DialogInterface.BUTTON_NEGATIVE;
                    dismiss();
                }
            });
        }
        return dialogBuilder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        InputHelper.hideKeyboard(getActivity());
        FragmentUtils.forwardActivityResult(this, resultCode, null);
        resultForwarded = true;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputHelper.hideKeyboard(getActivity());
        if (!resultForwarded) {
            FragmentUtils.forwardActivityResult(this, resultCode, null);
        }
        // Cleared after every dismiss so the next showing forwards its own result.
        resultForwarded = false;
        super.onDismiss(dialog);
    }
}
