/*
 * Header row for the suggestions section, inflated from a fixed layout and spanning three grid
 * columns.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import adapters.LayoutAdapter
import sns.core.R

class BroadcastEndViewerSuggestionsHeaderAdapter : LayoutAdapter(R.layout.sns_broadcast_end_viewer_suggestion_header_item) {

    override fun getSpanSize(position: Int): Int = 3
}
