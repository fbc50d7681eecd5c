package io.wondrous.sns.ui.fragments;

import io.wondrous.sns.fragment.SnsDialogFragment;

/**
 * Shown once to a streamer to tell what bouncers are.
 */
public class BouncerEducationDialogFragment extends SnsDialogFragment {
}
