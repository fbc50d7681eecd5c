package io.wondrous.sns.ui.fragments;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose close control dismisses it (through {@link #dismiss()}).
 */
public class DismissibleDialogFragment extends DialogFragment {
}
