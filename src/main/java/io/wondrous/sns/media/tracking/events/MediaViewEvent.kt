/*
 * Media view event whose fields Gson serializes under the given snake_case names. The MediaEvent
 * base fixes its action to "view".
 */
package io.wondrous.sns.media.tracking.events

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and toString cover only these seven constructor fields,
 * not the inherited action.
 */
data class MediaViewEvent(
    @SerializedName("event_source")
    val source: String,
    @SerializedName("owner_network_user_id")
    val ownerNetworkUserId: String,
    @SerializedName("owner_user_id")
    val ownerUserId: String,
    @SerializedName("provider")
    val mediaProvider: String,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_id")
    val mediaId: String,
    @SerializedName("entity_id")
    val entityId: String
) : MediaEvent("view")
