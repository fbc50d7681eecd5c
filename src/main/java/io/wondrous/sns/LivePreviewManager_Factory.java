/*
 * Dagger factory declared for LivePreviewManager with a get() override.
 */
package io.wondrous.sns;

import dagger.internal.Factory;

public final class LivePreviewManager_Factory implements Factory<LivePreviewManager>  {

    @Override
    public LivePreviewManager get() {
        throw null;
    }

}
