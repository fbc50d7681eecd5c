package io.wondrous.sns.streamerprofile

import dagger.Subcomponent

interface StreamerProfile {

    /**
     * Opened from the fragment graph by StreamerProfileDialogFragment's injector.
     */
    @Subcomponent
    interface Component {
        fun inject(fragment: StreamerProfileDialogFragment)
    }
}
