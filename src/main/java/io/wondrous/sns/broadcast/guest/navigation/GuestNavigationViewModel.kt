package io.wondrous.sns.broadcast.guest.navigation

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Navigation between the guest-broadcast screens, held by the broadcast activity.
 */
class GuestNavigationViewModel @Inject constructor() : ViewModel()
