package sns.media.uploader.internal

import javax.inject.Scope

/**
 * A scoped binding yields one shared instance within the media uploader's component.
 */
@Scope
annotation class MediaUploaderScope
