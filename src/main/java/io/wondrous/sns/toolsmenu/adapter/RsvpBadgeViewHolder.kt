/*
 * Inflates the RSVP badge layout and passes it to GenericItemViewHolder as the item view. On bind,
 * it runs the base bind first, then loads the badge's image URL into the badge ImageView through
 * the injected ImageLoader.
 */
package io.wondrous.sns.toolsmenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.toolsmenu.RsvpBadge
import io.wondrous.sns.toolsmenu.ToolsMenuItem
import sns.core.R

class RsvpBadgeViewHolder constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        clickListener: OnMenuItemClickListener,
        private val imageLoader: ImageLoader
) : GenericItemViewHolder(inflater, parent, clickListener, inflater.inflate(R.layout.sns_tools_menu_rsvp_view, parent, false)) {

    /**
     * Looked up once at construction, from the layout inflated in the constructor call.
     */
    private val rsvpImageView: ImageView = itemView.findViewById(R.id.sns_tools_menu_rsvp_badge_image)

    override fun bind(item: ToolsMenuItem, position: Int) {
        super.bind(item, position)
        // Unchecked cast: binding any item other than RsvpBadge throws ClassCastException.
        val rsvpBadge = item as RsvpBadge
        imageLoader.loadImage(rsvpBadge.imageUrl, rsvpImageView)
    }
}
