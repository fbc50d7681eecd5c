package sns.live.subs.payday

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import sns.live.subs.data.SubscriptionsRepository

/**
 * The streamer subscriptions payday screen's view model.
 */
class StreamerSubPaydayViewModel(
    private val configRepository: ConfigRepository,
    private val subscriptionsRepository: SubscriptionsRepository
) : ViewModel()
