package io.wondrous.sns.ui.fragments;

import androidx.annotation.NonNull;

import com.meetme.util.android.SimpleDialogFragment;

/**
 * The dialog that shows a warning sent to the user. The button chosen comes back to the target
 * with the result intent, which carries what acknowledging the warning needs.
 */
public class UserWarningDialogFragment extends SimpleDialogFragment {

    /**
     * A builder whose dialogs are UserWarningDialogFragments.
     */
    @NonNull
    public static SimpleDialogFragment.Builder builder() {
        return new SimpleDialogFragment.Builder() {
            @Override
            public SimpleDialogFragment create() {
                UserWarningDialogFragment fragment = new UserWarningDialogFragment();
                fragment.setArguments(asBundle());
                return fragment;
            }
        };
    }
}
