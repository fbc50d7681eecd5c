package io.wondrous.sns.livebonus

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model of the dialog that tells a live bonus is available.
 */
class LiveBonusAvailableViewModel @Inject constructor() : ViewModel()
