/*
 * Declares the Dagger Factory for the module's BroadcastContestPreviewViewModel binding; it takes
 * no dependencies and holds no state.
 */
package io.wondrous.sns.broadcast.contest;

import dagger.internal.Factory;

public final class BroadcastContestPreview_ComponentModule_ProvidesViewModelFactory implements Factory<BroadcastContestPreviewViewModel> {

    @Override
    public BroadcastContestPreviewViewModel get() {
        // Always throws a NullPointerException
        throw null;
    }
}
