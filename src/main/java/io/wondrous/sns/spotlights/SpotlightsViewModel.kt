package io.wondrous.sns.spotlights

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The spotlights of a broadcast, held by the broadcast activity.
 */
class SpotlightsViewModel @Inject constructor() : ViewModel()
