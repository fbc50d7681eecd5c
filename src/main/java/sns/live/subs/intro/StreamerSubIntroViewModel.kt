package sns.live.subs.intro

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import sns.live.subs.data.SubscriptionsRepository

/**
 * The streamer subscriptions intro screen's view model.
 */
class StreamerSubIntroViewModel(
    private val configRepository: ConfigRepository,
    private val subscriptionsRepository: SubscriptionsRepository
) : ViewModel()
