package io.wondrous.sns.data.model.media

/**
 * A media item of a user (a photo or a video) as the media api lists it. Its fields come with the code that reads them; none does yet.
 */
class MediaItem
