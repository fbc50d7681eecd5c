/*
 * Dagger factory class declared to supply VideoCallSettingsViewModel through Dagger's Factory
 * interface.
 */
package com.obbevio.settings;

import dagger.internal.Factory;

public final class VideoCallSettingsViewModel_Factory implements Factory<VideoCallSettingsViewModel> {
    @Override
    public VideoCallSettingsViewModel get() {
        throw null;
    }
}
