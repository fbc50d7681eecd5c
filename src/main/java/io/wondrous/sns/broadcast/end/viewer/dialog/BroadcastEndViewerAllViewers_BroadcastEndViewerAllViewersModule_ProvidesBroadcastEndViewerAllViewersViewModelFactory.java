/*
 * Dagger factory slot for the all-viewers module's view model provides method; it stores no
 * dependencies.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog;

import dagger.internal.Factory;

public final class BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesBroadcastEndViewerAllViewersViewModelFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
