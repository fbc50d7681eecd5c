/*
 * Listens for logout and responds by asking the injected MediaUploader to cancel all uploads,
 * living as long as the uploader scope.
 */
package sns.media.uploader.internal

import io.wondrous.sns.SnsLogoutListeners
import javax.inject.Inject
import sns.media.uploader.MediaUploader

@MediaUploaderScope
internal class MediaUploaderLogOutListener @Inject constructor(
    private val mediaUploader: MediaUploader
) : SnsLogoutListeners.OnLogoutListener {

    override fun logout() {
        mediaUploader.cancelAllUploads()
    }

}
