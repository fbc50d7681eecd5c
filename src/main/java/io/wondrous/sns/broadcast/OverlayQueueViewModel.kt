package io.wondrous.sns.broadcast

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The queue of overlays shown over a broadcast, held by the broadcast activity for its viewer
 * screens.
 */
class OverlayQueueViewModel @Inject constructor() : ViewModel()
