/*
 * Builds a media view tracking event from string entries in a Bundle, read under the key constants
 * declared below.
 */
package io.wondrous.sns.media.tracking

import android.os.Bundle
import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.media.tracking.events.MediaViewEvent

object SnsMediaExtensions {
    const val KEY_SOURCE = "source"
    const val KEY_OWNER_NETWORK_USER_ID = "ownerNetworkUserId"
    const val KEY_OWNER_USER_ID = "ownerUserId"
    const val KEY_PROVIDER = "provider"
    const val KEY_TYPE = "type"
    const val KEY_MEDIA_ID = "mediaId"
    const val KEY_ENTITY_ID = "entityId"

    /**
     * A missing source becomes an empty string, while any other missing key makes its !! throw a
     * NullPointerException. The event is only built and returned.
     */
    fun EventsRepository.trackMediaViewEvent(params: Bundle): TmgEventBody {
        return MediaViewEvent(
            params.getString(KEY_SOURCE) ?: "",
            params.getString(KEY_OWNER_NETWORK_USER_ID)!!,
            params.getString(KEY_OWNER_USER_ID)!!,
            params.getString(KEY_PROVIDER)!!,
            params.getString(KEY_TYPE)!!,
            params.getString(KEY_MEDIA_ID)!!,
            params.getString(KEY_ENTITY_ID)!!
        )
    }
}
