package io.wondrous.sns.broadcast.ads

import androidx.lifecycle.ViewModel

/**
 * The video ads state of the broadcast screen, shared by its fragments through their activity.
 */
class VideoAdsViewModel : ViewModel()
