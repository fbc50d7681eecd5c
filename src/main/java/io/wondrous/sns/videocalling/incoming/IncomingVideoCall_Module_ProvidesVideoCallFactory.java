/*
 * Dagger provider that reads a VideoCallResponse out of the current fragment's arguments bundle
 * under the key "video_call" and refuses to return null.
 */
package io.wondrous.sns.videocalling.incoming;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.videocall.VideoCallResponse;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomingVideoCall_Module_ProvidesVideoCallFactory implements Factory<VideoCallResponse> {
    public final Provider<Fragment> fragmentProvider;

    public IncomingVideoCall_Module_ProvidesVideoCallFactory(Provider<Fragment> provider) {
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public VideoCallResponse get() {
        // The fragment must have arguments set with the parcelable stored under "video_call". If
        // getArguments() returns null, this line throws before the check below.
        VideoCallResponse videoCallResponse = (VideoCallResponse) this.fragmentProvider.get().getArguments().getParcelable("video_call");
        // A missing entry makes checkNotNull throw a NullPointerException with this message
        // instead of returning null.
        Preconditions.checkNotNull(videoCallResponse, "Cannot return null from a non-@Nullable @Provides method");
        return videoCallResponse;
    }
}
