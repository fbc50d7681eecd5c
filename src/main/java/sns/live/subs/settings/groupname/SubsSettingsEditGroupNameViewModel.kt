package sns.live.subs.settings.groupname

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import sns.live.subs.data.SubscriptionsRepository

/**
 * View model of the subscription settings screen that edits the subscribers' group name.
 */
class SubsSettingsEditGroupNameViewModel @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository
) : ViewModel()
