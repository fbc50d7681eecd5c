package io.wondrous.sns.broadcast

import javax.inject.Inject

/**
 * The streamer's tooltips on the broadcast screen, handed to the broadcast view model by its
 * factory; the view model reads nothing from it yet.
 */
class StreamerTooltipsUseCase @Inject constructor()
