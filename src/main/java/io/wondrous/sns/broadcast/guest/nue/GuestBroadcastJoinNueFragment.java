/*
 * Bottom sheet that introduces joining a broadcast as a guest, with two text lines built from the
 * first name and gender in its arguments. Tapping the join button sets an action on the result
 * intent and dismisses the sheet. onDismiss always forwards that intent with RESULT_OK, so a plain
 * dismissal sends an intent with no action. The sheet's peek height is set after layout to the
 * content's bottom edge.
 */
package io.wondrous.sns.broadcast.guest.nue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meetme.util.Strings;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.FragmentUtils;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment;

/**
 * UI layer for guest first time use
 */

public class GuestBroadcastJoinNueFragment extends SnsBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The result is created lazily by onClick or onDismiss, whichever runs first, and it carries
     * the clicked action once the join button has been pressed.
     */
    public Intent mResultIntent;

    /**
     * @param fragmentManager the fragment manager
     * @return true if a fragment was found in the fragment manager
     */
    public static boolean closeIfFound(@NonNull FragmentManager fragmentManager) {
        // The lookup uses the simple class name as the tag, so it finds only an instance shown
        // under that tag; a fragment of another type under the same tag is left alone and false is
        // returned.
        Fragment f = fragmentManager.findFragmentByTag(GuestBroadcastJoinNueFragment.class.getSimpleName());
        if (f instanceof GuestBroadcastJoinNueFragment) {
            GuestBroadcastJoinNueFragment guestBroadcastFragment = (GuestBroadcastJoinNueFragment) f;
            guestBroadcastFragment.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sns_request_to_join_button) {
            if (mResultIntent == null) {
                mResultIntent = new Intent();
            }
            // The action is set before dismiss so that onDismiss forwards an intent that carries
            // it.
            mResultIntent.setAction("io.wondrous.sns.ui.intent.action.ACTION_GUEST_BROADCAST_CLICKED");
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Clearing the dim flag keeps the content behind the sheet undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_join_guest_broadcast_nue_fragment, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If the join button was never pressed, an empty intent is created here, so the caller
        // still receives RESULT_OK but without the clicked action.
        if (mResultIntent == null) {
            mResultIntent = new Intent();
        }
        FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, mResultIntent);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sns_request_to_join_button)
                .setOnClickListener(this);

        TextView line1 = view.findViewById(R.id.sns_guest_broadcast_text_line1);
        TextView line2 = view.findViewById(R.id.sns_guest_broadcast_text_line2);

        Bundle arguments = getArguments();
        String firstName = Bundles.getStringOrNull(arguments, "KEY_FIRST_NAME");
        // When no gender is stored, it falls back to Gender.UNKNOWN, which later selects the
        // neutral second line.
        Gender gender = Bundles.getSerializableOrDefault(arguments, "KEY_GENDER", Gender.UNKNOWN);

        // A null or empty name selects the generic first line; any other name is formatted into
        // the personalised string.
        if (Strings.isEmpty(firstName)) {
            line1.setText(R.string.sns_guest_broadcast_education_first_generic);
        } else {
            line1.setText(line1.getResources().getString(R.string.sns_guest_broadcast_education_first, firstName));
        }

        // Only MALE and FEMALE get gendered text; UNKNOWN or any other value uses the neutral
        // line.
        if (Gender.MALE == gender) {
            line2.setText(R.string.sns_guest_broadcast_education_second_male);
        } else if (Gender.FEMALE == gender) {
            line2.setText(R.string.sns_guest_broadcast_education_second_female);
        } else {
            line2.setText(R.string.sns_guest_broadcast_education_second);
        }

        // Size the bottom sheet behaviour by the bottom edge of the content view
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // getDialog can return null and the sheet container may be missing, so both are checked
        // before the behavior is touched.
        if (dialog != null) {
            final FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                final BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // This is posted so that the bottom edge is read after layout; read earlier,
                // view.getBottom could still be 0 and the sheet would peek at zero height.
                view.post(() -> behavior.setPeekHeight(view.getBottom()));
            }
        }
    }
}
