package io.wondrous.sns.liveonboarding.streamer;

import androidx.fragment.app.DialogFragment;

import io.wondrous.sns.di.SnsAppModule;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.di.SnsLiveLookup;

import javax.inject.Inject;

/**
 * The dialog shown to a streamer about their first gift.
 */
public class StreamerFirstGiftDialog extends DialogFragment {
    @Inject
    public SnsAppSpecifics appSpecifics;

    /** Hands [instance] the app specifics of [fragment]'s sns component. */
    public static void injectMembers(StreamerFirstGiftDialog fragment, StreamerFirstGiftDialog instance) {
        instance.appSpecifics = ((SnsAppModule) SnsLiveLookup.get(fragment.requireContext()).appModule).appSpecifics;
    }
}
