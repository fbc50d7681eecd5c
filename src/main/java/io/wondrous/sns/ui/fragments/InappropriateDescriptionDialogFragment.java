package io.wondrous.sns.ui.fragments;

import androidx.annotation.NonNull;

import io.wondrous.sns.fragment.SnsDialogFragment;

/**
 * Shown when the server refuses a stream description as inappropriate.
 */
public class InappropriateDescriptionDialogFragment extends SnsDialogFragment {

    @NonNull
    public static final String TAG = InappropriateDescriptionDialogFragment.class.getSimpleName();
}
