package io.wondrous.sns.streamerprofile;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.metadata.StreamerProfile;

/**
 * Shows each streamer profile that the view model changed itself once in the dialog, as a loaded
 * profile.
 */
final class StreamerProfileObserver implements Observer<LiveDataEvent<StreamerProfile>> {

    private final StreamerProfileDialogFragment fragment;

    StreamerProfileObserver(StreamerProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable LiveDataEvent<StreamerProfile> event) {
        StreamerProfile profile = event == null ? null : event.getContentIfNotHandled();
        if (profile != null) {
            fragment.onProfileLoaded(profile);
        }
    }
}
