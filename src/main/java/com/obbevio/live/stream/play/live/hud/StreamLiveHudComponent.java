package com.obbevio.live.stream.play.live.hud;

import dagger.Subcomponent;

/**
 * Injects the heads-up display of a live stream being watched.
 */
@Subcomponent
public interface StreamLiveHudComponent {

    void inject(StreamLiveHudView view);
}
