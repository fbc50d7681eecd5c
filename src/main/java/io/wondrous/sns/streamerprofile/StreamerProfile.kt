package io.wondrous.sns.streamerprofile

import dagger.Subcomponent

interface StreamerProfile {

    /**
     * Opened from the fragment graph by the injector of StreamerProfileFragment.
     */
    @Subcomponent
    interface Component {
        fun inject(fragment: StreamerProfileFragment)

        fun inject(fragment: StreamerProfileDialogFragment)
    }
}
