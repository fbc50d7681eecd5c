/*
 * Reads from a LiveConfig whether streamers can send photo messages.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

object StreamerCanSendPhotoMessagesReader : Function1<LiveConfig, Boolean> {
    override fun invoke(config: LiveConfig): Boolean = config.streamerCanSendPhotoMessages
}
