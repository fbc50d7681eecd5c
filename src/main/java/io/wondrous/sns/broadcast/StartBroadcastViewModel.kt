package io.wondrous.sns.broadcast

import androidx.lifecycle.ViewModel

/**
 * The start-broadcast view model the favorites lists are given; the lists only hold it.
 */
class StartBroadcastViewModel : ViewModel()
