package io.wondrous.sns.broadcast

import javax.inject.Inject

/**
 * Use case of the subscribe button animation during a stream, handed to the broadcast view model.
 */
class InStreamSubscribeButtonAnimationUseCase @Inject constructor()
