package com.obbevio.live.stream.gifts;

import dagger.Subcomponent;

/**
 * Injects the gift views of a live stream.
 */
@StreamGiftScope
@Subcomponent(modules = StreamGiftModule.class)
public interface StreamGiftComponent {

    void inject(StreamGiftView view);
}
