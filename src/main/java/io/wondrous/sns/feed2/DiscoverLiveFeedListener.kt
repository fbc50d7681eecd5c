package io.wondrous.sns.feed2

import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs
import io.wondrous.sns.tracker.SnsTracker

/**
 * Told when a discover row's "view all" is clicked, with the category to open.
 */
interface DiscoverLiveFeedListener {

    fun onViewAllClicked(args: DiscoverCategoryArgs, tracker: SnsTracker)
}
