package io.wondrous.sns.photo

/**
 * Opens a user's photos; the host app supplies it through [SnsPhotoNavigatorExtension].
 */
interface SnsPhotoNavigator
