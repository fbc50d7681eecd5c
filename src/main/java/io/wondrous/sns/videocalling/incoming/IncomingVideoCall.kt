/*
 * Dagger subcomponent whose inject method fills the incoming call dialog's fields.
 */
package io.wondrous.sns.videocalling.incoming

import dagger.Subcomponent

interface IncomingVideoCall {

    @Subcomponent
    interface Component {
        fun inject(fragment: IncomingVideoCallDialogFragment)
    }
}
