package io.wondrous.sns.streamerprofile

import dagger.Subcomponent

interface StreamerProfile {

    /**
     * Opened from the fragment graph by the injectors of StreamerProfileDialogFragment and
     * StreamerProfileFragment.
     */
    @Subcomponent
    interface Component {
        fun inject(fragment: StreamerProfileDialogFragment)

        fun inject(fragment: StreamerProfileFragment)
    }
}
