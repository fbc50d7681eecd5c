package com.obbevio.live.widget;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector for StreamStatusView.
 */
public final class StreamStatusView_MembersInjector implements MembersInjector<StreamStatusView> {

    @Override
    public void injectMembers(StreamStatusView instance) {
        throw null;
    }
}
