/*
 * Settings reply; with no annotation, Gson matches the key acceptVideoCalls to the field name.
 */
package io.wondrous.sns.api.tmg.videocall.response

data class TmgVideoCallSettingsResponse(
    val acceptVideoCalls: Boolean
)
