package io.wondrous.sns.broadcast.streamerButtons

import javax.inject.Inject

/**
 * Use case of the streamer's broadcast buttons, handed to the broadcast view model.
 */
class StreamerButtonsUseCase @Inject constructor()
