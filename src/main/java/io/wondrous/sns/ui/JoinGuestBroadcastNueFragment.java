/*
 * Shows an educational bottom sheet about guest broadcasting, with a request-to-join button. The
 * text is personalised from the optional first name and the gender stored in the arguments.
 * Tapping the button puts a guest-broadcast action on the shared result intent and dismisses the
 * sheet. onDismiss always forwards RESULT_OK with that intent to the target, so the target can
 * tell a tap apart from any other dismissal only by the action.
 */
package io.wondrous.sns.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.meetme.util.android.Bundles;
import com.meetme.util.android.FragmentUtils;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment;

public class JoinGuestBroadcastNueFragment extends SnsBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * A null or empty firstName is allowed and leads to the generic first line.
     */
    public static JoinGuestBroadcastNueFragment newInstance(@Nullable String firstName, @NonNull Gender gender) {
        JoinGuestBroadcastNueFragment fragment = new JoinGuestBroadcastNueFragment();

        Bundle args = new Bundle(2);
        args.putString("KEY_FIRST_NAME", firstName);
        args.putSerializable("KEY_GENDER", gender);
        fragment.setArguments(args);

        return fragment;
    }

    public JoinGuestBroadcastNueFragment setTargetRequestCode(int requestCode) {
        // Keeps the current target fragment and changes only its request code, returning this for
        // chaining.
        setTargetFragment(getTargetFragment(), requestCode);
        return this;
    }

    public void showInManager(FragmentManager fm) {
        // The simple class name is the tag that dismissExisting looks up.
        show(fm, JoinGuestBroadcastNueFragment.class.getSimpleName());
    }

    /**
     * Created lazily and left without an action unless the join button was tapped.
     */
    private Intent resultIntent;

    public Intent getResultIntent() {
        if (resultIntent == null) {
            this.resultIntent = new Intent();
        }

        return resultIntent;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sns_request_to_join_button) {
            // The action is the only signal of a join tap, because the result code is the same on
            // every dismissal.
            getResultIntent().setAction("io.wondrous.sns.ui.intent.action.ACTION_GUEST_BROADCAST_CLICKED");
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dim so the content behind the sheet stays fully visible.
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
        // Runs for every dismissal, including back and outside taps, always with RESULT_OK.
        FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, getResultIntent());
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View bottomSheetView = view;

        view.findViewById(R.id.sns_request_to_join_button).setOnClickListener(this);

        TextView textView1 = view.findViewById(R.id.sns_guest_broadcast_text_line1);
        TextView textView2 = view.findViewById(R.id.sns_guest_broadcast_text_line2);
        bindEducationText(getArguments(), textView1, textView2);

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (null != dialog) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (null != bottomSheet) {
                // Posted so the layout has run first; the view's bottom then gives a measured peek
                // height, and the whole content shows without dragging.
                bottomSheetView.post(() -> BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheetView.getBottom()));
            }
        }
    }

    public static boolean dismissExisting(@NonNull FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(JoinGuestBroadcastNueFragment.class.getSimpleName());
        if (fragment instanceof JoinGuestBroadcastNueFragment) {
            ((JoinGuestBroadcastNueFragment) fragment).dismiss();
            return true;
        }

        return false;
    }

    private void bindEducationText(Bundle args, TextView textView1, TextView textView2) {
        String firstName = Bundles.getString(args, "KEY_FIRST_NAME");
        // Falls back to Gender.UNKNOWN when no gender is stored, which selects the neutral second
        // line.
        Gender gender = Bundles.getSerializable(args, "KEY_GENDER", Gender.UNKNOWN);

        // Handles both null and empty names; otherwise the name is formatted into the first line's
        // string.
        if (TextUtils.isEmpty(firstName)) {
            textView1.setText(R.string.sns_guest_broadcast_education_first_generic);
        } else {
            textView1.setText(textView1.getResources().getString(R.string.sns_guest_broadcast_education_first, firstName));
        }

        // Only MALE and FEMALE get gendered text; every other value, including UNKNOWN, uses the
        // neutral line.
        if (Gender.MALE == gender) {
            textView2.setText(R.string.sns_guest_broadcast_education_second_male);
        } else if (Gender.FEMALE == gender) {
            textView2.setText(R.string.sns_guest_broadcast_education_second_female);
        } else {
            textView2.setText(R.string.sns_guest_broadcast_education_second);
        }
    }

}
