package io.wondrous.sns.nextguest.navigation

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The next-guest navigation of a live broadcast, held by the broadcast activity.
 */
class LiveNextGuestNavigationViewModel @Inject constructor() : ViewModel(), NextGuestNavigationViewModel
