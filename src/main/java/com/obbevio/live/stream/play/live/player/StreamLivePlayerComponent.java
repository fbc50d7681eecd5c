package com.obbevio.live.stream.play.live.player;

import dagger.Subcomponent;

/**
 * Injects the player view of a live stream being watched.
 */
@Subcomponent
public interface StreamLivePlayerComponent {

    void inject(StreamLivePlayerView view);
}
