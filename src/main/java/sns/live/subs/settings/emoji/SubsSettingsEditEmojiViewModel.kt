package sns.live.subs.settings.emoji

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import sns.live.subs.data.SubscriptionsRepository

/**
 * View model of the subscription settings screen that edits the subscriber emojis.
 */
class SubsSettingsEditEmojiViewModel @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository
) : ViewModel()
