package com.obbevio.browse;

import com.obbevio.live.profile.callback.OnNavigateToPlayStream;

import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

public final class BrowseGridLauncher implements OnNavigateToPlayStream {

    public final BrowseGridFragment fragment;

    public BrowseGridLauncher(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The broadcast id and the "browse" source are set on the builder before the activity starts.
     */
    @Override
    public final void navigateToPlayStream(String liveBroadcastId) {
        LiveBroadcastIntentBuilder intentBuilder = new LiveBroadcastIntentBuilder(fragment.requireActivity(), fragment.snsAppSpecifics);
        intentBuilder.setBroadcastId(liveBroadcastId);
        intentBuilder.setSource("browse");
        fragment.startActivity(intentBuilder.build());
    }
}
