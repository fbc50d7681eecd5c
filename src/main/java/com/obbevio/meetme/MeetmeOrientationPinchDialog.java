/*
 * A dialog that asks the user for a sexual orientation and passes the chosen string-resource key
 * to a listener found when the fragment attaches. onAttach injects the fragment and resolves the
 * listener, and onCreate reads from the arguments whether skipping is allowed. onViewCreated wires
 * the submit button and, when skipping is allowed, a skip button; both paths call
 * onSubmitOrientation and then dismiss. The arguments bundle must be set before creation, because
 * onCreate reads the flag from it.
 */
package com.obbevio.meetme;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.util.FragmentUtils;

public class MeetmeOrientationPinchDialog extends TaggedDialogFragment {
    private static final String ARG_SKIP = "args_skip";

    public boolean skipAllowed;
    public OrientationPinchListener orientationListener;

    @Override
    public void onAttach(Activity activity) {
        // Injection runs first, before super.onAttach and the listener lookup.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(activity);
        // Resolved again on every attach, so a re-attached dialog reports to its current host.
        orientationListener = FragmentUtils.findListener(this, OrientationPinchListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the key is absent, but the arguments bundle itself must exist.
        skipAllowed = getArguments().getBoolean(ARG_SKIP, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with a custom style and no title bar; setCancelable(true) lets the back
        // key close it without any submission.
        Dialog dialog = new Dialog(getActivity(), R.style.MeetmeOrientationDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the DialogFragment places it into the dialog.
        return inflater.inflate(R.layout.meetme_orientation_pinch_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RadioGroup group = (RadioGroup) view.findViewById(R.id.group);

        // Maps the checked radio button to its orientation key. With none checked, the id is -1,
        // which reaches default and the tap is ignored.
        view.findViewById(R.id.submit).setOnClickListener(view1 -> {
            @StringRes int orientationKey;
            switch (group.getCheckedRadioButtonId()) {
                case R.id.orientation_gay:
                    orientationKey = R.string.orientation_key_gay;
                    break;
                case R.id.orientation_straight:
                    orientationKey = R.string.orientation_key_straight;
                    break;
                case R.id.orientation_bi:
                    orientationKey = R.string.orientation_key_bi;
                    break;
                case R.id.orientation_no_answer:
                    orientationKey = R.string.orientation_key_no_answer;
                    break;
                default:
                    return;
            }
            orientationListener.onSubmitOrientation(orientationKey);
            dismiss();
        });

        // In skip mode no-answer is preselected, so submit works without any tap on the radio
        // group.
        if(skipAllowed) {
            group.check(R.id.orientation_no_answer);
            view.findViewById(R.id.meetme_orientation_consent).setVisibility(View.VISIBLE);
            view.findViewById(R.id.orientation_no_answer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.skip).setVisibility(View.VISIBLE);
            // Skip submits the no-answer key directly, whatever the current radio selection.
            view.findViewById(R.id.skip).setOnClickListener(v -> {
                orientationListener.onSubmitOrientation(R.string.orientation_key_no_answer);
                dismiss();
            });
        } else {
            // With the no-answer option hidden only three choices remain, and with none checked
            // submit does nothing.
            view.findViewById(R.id.meetme_orientation_consent).setVisibility(View.GONE);
            view.findViewById(R.id.orientation_no_answer).setVisibility(View.GONE);
            view.findViewById(R.id.skip).setVisibility(View.GONE);
        }
    }

    /**
     * The key is a string resource id, one of the four orientation_key strings used above.
     */
    public interface OrientationPinchListener {
        void onSubmitOrientation(@StringRes int key);
    }
}
