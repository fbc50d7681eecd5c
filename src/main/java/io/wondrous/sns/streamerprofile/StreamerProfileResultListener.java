/*
 * Forwards fragment results to the streamer profile fragment. Kind 0 handles the block
 * confirmation, kind 1 the social media dialog, and any other kind the block duration result. Each
 * handler receives the request key and the result bundle unchanged.
 */
package io.wondrous.sns.streamerprofile;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class StreamerProfileResultListener implements FragmentResultListener {
    public final int kind;
    public final StreamerProfileFragment fragment;

    /**
     * The kind must match the request this listener is registered for, since any unlisted value
     * falls through to the block duration handler.
     */
    public StreamerProfileResultListener(StreamerProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = this.kind;
        StreamerProfileFragment fragment = this.fragment;
        switch (i) {
            case 0:
                StreamerProfileFragment.onConfirmBlockResult(fragment, str, bundle);
                break;
            case 1:
                StreamerProfileFragment.onSocialMediaDialogResult(fragment, str, bundle);
                break;
            default:
                StreamerProfileFragment.onBlockDurationResult(fragment, str, bundle);
                break;
        }
    }
}
