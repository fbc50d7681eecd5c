package com.obbevio.live.stream.play.flow;

import dagger.Subcomponent;

/**
 * Injects the play flow view of a live stream.
 */
@Subcomponent(modules = StreamPlayFlowModule.class)
public interface StreamPlayFlowComponent {

    void inject(StreamPlayFlowView view);
}
