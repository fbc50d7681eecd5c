package io.wondrous.sns.battles

import io.wondrous.sns.broadcast.StartBroadcastViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes the [StartBroadcastViewModel] that a ViewModelAssistedFactory hands out.
 */
class StartBroadcastProvider @Inject constructor() : Provider<StartBroadcastViewModel> {
    override fun get() = StartBroadcastViewModel()
}
