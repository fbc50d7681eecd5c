/*
 * Pairs the dialog argument bundle with the current profile, unchanged, so that both reach the
 * next step together.
 */
package io.wondrous.sns.streamerprofile

import android.os.Bundle
import io.wondrous.sns.data.model.metadata.StreamerProfile

private object ConfirmBlockMapper : (Bundle, StreamerProfile) -> Pair<Bundle, StreamerProfile> {

    override operator fun invoke(
        dialogArgs: Bundle,
        profile: StreamerProfile
    ) = dialogArgs to profile
}
