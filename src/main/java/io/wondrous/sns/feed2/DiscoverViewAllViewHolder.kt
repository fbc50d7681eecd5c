/*
 * Holds the "view all" card in a category grid. The click listener is set once in init and reads
 * discoverCategoryArgs at click time, so bind only swaps the arguments, and a reused holder always
 * reports the category it currently shows.
 */
package io.wondrous.sns.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs
import io.wondrous.sns.tracker.SnsTracker

class DiscoverViewAllViewHolder(
    view: View,
    discoverLiveFeedListener: DiscoverLiveFeedListener,
    discoverCategoryArgs: DiscoverCategoryArgs,
    tracker: SnsTracker
) : RecyclerView.ViewHolder(view) {

    var discoverCategoryArgs: DiscoverCategoryArgs = discoverCategoryArgs

    init {
        view.setOnClickListener { clickedView -> handleViewAllClick(discoverLiveFeedListener, this, tracker, clickedView) }
    }

    fun bind(discoverCategoryArgs: DiscoverCategoryArgs) {
        this.discoverCategoryArgs = discoverCategoryArgs
    }

    companion object {
        private fun handleViewAllClick(
            listener: DiscoverLiveFeedListener,
            holder: DiscoverViewAllViewHolder,
            tracker: SnsTracker,
            view: View
        ) {
            listener.onViewAllClicked(holder.discoverCategoryArgs, tracker)
        }
    }
}
