package io.wondrous.sns.fragment;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the SNS dialogs that build an AppCompat dialog of their own in onCreateDialog.
 */
public class SnsAppCompatDialogFragment extends AppCompatDialogFragment {
}
