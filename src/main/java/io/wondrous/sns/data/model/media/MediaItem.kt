package io.wondrous.sns.data.model.media

/**
 * A media item of a user (a photo or a video) as the media api lists it: its id and url.
 */
data class MediaItem(val id: String, val url: String?)
