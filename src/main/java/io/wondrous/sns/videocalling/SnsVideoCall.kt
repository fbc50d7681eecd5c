/*
 * Declares the Dagger subcomponent whose inject methods fill the injected fields of both video
 * call fragments.
 */
package io.wondrous.sns.videocalling

import dagger.Subcomponent
import io.wondrous.sns.overlays.videocall.VideoCallServiceFragment

interface SnsVideoCall {

    @Subcomponent
    interface Component {
        fun inject(fragment: VideoCallFragment)

        fun inject(fragment: VideoCallServiceFragment)
    }
}
