package sns.live.subs.subscriptions

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import sns.live.subs.data.SubscriptionsRepository

/**
 * The view model of the list of streamers the user subscribes to.
 */
class MyStreamerSubscriptionsViewModel(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val configRepository: ConfigRepository
) : ViewModel()
