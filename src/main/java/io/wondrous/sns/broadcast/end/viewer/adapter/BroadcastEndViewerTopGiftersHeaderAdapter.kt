/*
 * Header row for the top-gifters section that spans three grid columns. Its see_all text calls the
 * callback with Unit, since there is nothing else to pass.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import adapters.LayoutAdapter
import adapters.LayoutViewHolder
import android.view.ViewGroup
import android.widget.TextView
import sns.core.R

class BroadcastEndViewerTopGiftersHeaderAdapter(
        private val clickListener: (Unit) -> Unit
): LayoutAdapter(R.layout.sns_broadcast_end_viewer_top_gifters_header_item) {

    override fun getSpanSize(position: Int): Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        // The base class inflates the layout first. The listener is then attached once per created
        // holder rather than on every bind.
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.view.findViewById<TextView>(R.id.see_all).setOnClickListener { clickListener(Unit) }
        return holder
    }
}
