package io.wondrous.sns.liveonboarding.streamer;

import androidx.fragment.app.DialogFragment;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Inject;

/**
 * The dialog shown to a streamer about their first gift.
 */
public class StreamerFirstGiftDialog extends DialogFragment {
    @Inject
    public SnsAppSpecifics appSpecifics;
}
