package io.wondrous.sns.favorites.notifications.takeover

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

/**
 * The favorite notifications takeover's model, over the config repository its factory gives.
 */
class FavoriteNotificationsTakeoverViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel()
