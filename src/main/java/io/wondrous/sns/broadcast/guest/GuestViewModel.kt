package io.wondrous.sns.broadcast.guest

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The guest-broadcast state of a viewer, held by the broadcast activity.
 */
class GuestViewModel @Inject constructor() : ViewModel()
