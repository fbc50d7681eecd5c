package io.wondrous.sns.broadcast.end.streamer;

import androidx.annotation.NonNull;

import io.wondrous.sns.di.SnsInjector;

/**
 * Injects through the fragment that made it, so the fragment's own component fills the instance.
 */
public final class BroadcastEndStreamerFragmentInjector implements SnsInjector<BroadcastEndStreamerFragment> {
    public final BroadcastEndStreamerFragment fragment;

    public BroadcastEndStreamerFragmentInjector(BroadcastEndStreamerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void inject(@NonNull BroadcastEndStreamerFragment instance) {
        fragment.injectFragment(instance);
    }
}
