/*
 * Dialog that shows a message naming the broadcaster, worded by the broadcaster's gender, with a
 * button that dismisses it. newInstance stores the name and gender in the arguments, and
 * onViewCreated reads them back to pick and format the text.
 */
package io.wondrous.sns.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.Bundles;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.fragment.SnsDialogFragment;

public class BouncerDialogFragment extends SnsDialogFragment {

    @NonNull
    public static final String TAG = BouncerDialogFragment.class.getSimpleName();

    /**
     * Keys are prefixed with the class's simple name so they don't collide with other fragments'
     * arguments.
     */
    @NonNull
    public static final String ARG_BROADCASTER_NAME = TAG + ":args:broadcasterName";
    @NonNull
    public static final String ARG_BROADCASTER_GENDER = TAG + ":args:broadcasterGender";

    /**
     * The name may be null. The gender is stored as a Serializable and read back with UNKNOWN as
     * the fallback.
     */
    public static BouncerDialogFragment newInstance(@Nullable String broadcasterName, @NonNull Gender broadcasterGender) {

        BouncerDialogFragment bouncerDialogFragment = new BouncerDialogFragment();

        Bundles.Builder builder = new Bundles.Builder();
        builder.bundle.putString(ARG_BROADCASTER_NAME, broadcasterName);
        builder.bundle.putSerializable(ARG_BROADCASTER_GENDER, broadcasterGender);
        Bundle params = builder.build();

        bouncerDialogFragment.setArguments(params);

        return bouncerDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_bouncer_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is set in onStart because the dialog and its window exist by then. The dialog
        // spans the screen width and is only as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle params = getArguments();

        Gender broadcasterGender = Bundles.getSerializableOrDefault(params, ARG_BROADCASTER_GENDER, Gender.UNKNOWN);

        final String messageDialog;

        // FEMALE and MALE get gendered wording. UNKNOWN, or a missing gender, falls through to the
        // neutral message.
        if (Gender.FEMALE == broadcasterGender) {
            messageDialog = getString(R.string.sns_bouncer_dialog_message_female, params.getString(ARG_BROADCASTER_NAME));
        } else if (Gender.MALE == broadcasterGender) {
            messageDialog = getString(R.string.sns_bouncer_dialog_message_male, params.getString(ARG_BROADCASTER_NAME));
        } else {
            messageDialog = getString(R.string.sns_bouncer_dialog_message, params.getString(ARG_BROADCASTER_NAME));
        }

        TextView messageTextView = view.findViewById(R.id.sns_bounder_dialog_message);

        messageTextView.setText(messageDialog);

        view.findViewById(R.id.sns_dialog_dismiss)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
    }
}
