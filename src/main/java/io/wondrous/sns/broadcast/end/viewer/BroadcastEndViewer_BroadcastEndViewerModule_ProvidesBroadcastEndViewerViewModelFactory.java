/*
 * Dagger factory slot for the broadcast-end viewer module's view model provides method; it holds
 * no dependencies.
 */
package io.wondrous.sns.broadcast.end.viewer;

import dagger.internal.Factory;

public final class BroadcastEndViewer_BroadcastEndViewerModule_ProvidesBroadcastEndViewerViewModelFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
