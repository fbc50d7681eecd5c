package io.wondrous.sns.broadcast.streamerButtons

import javax.inject.Inject

/**
 * Use case of the streamer's overflow menu icon, handed to the broadcast view model.
 */
class StreamerOverflowMenuIconUseCase @Inject constructor()
