package io.wondrous.sns.util.fragments;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Told by a dialog fragment that it was dismissed; the tag tells which of several dialogs it was.
 */
public interface OnDialogFragmentDismissListener {

    void onDialogFragmentDismissed(DialogFragment fragment, @Nullable String tag);
}
