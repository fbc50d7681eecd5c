/*
 * Shows user search results as rows with avatar, name, and a details line built from age, gender
 * and location. The renderConfig held by the adapter decides which details appear, and setting a
 * different config rebinds every row. Tapping a row passes the user at the holder's current
 * position to clickListener.
 */
package io.wondrous.sns.blockedusers.adapter

import app.recycler.ItemListAdapter
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

class PreviousStreamerSearchResultsAdapter(
    private val imageLoader: ImageLoader,
    private var renderConfig: UserRenderConfig,
    private val clickListener: (SnsUserDetails) -> Unit
) : ItemListAdapter<SnsUserDetails, PreviousStreamerSearchResultsAdapter.ViewHolder>() {

    fun setRenderConfig(config: UserRenderConfig) {
        // Comparing first avoids a full rebind when an equal config is set again.
        if (renderConfig != config) {
            renderConfig = config
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.sns_previous_streamer_search_result_item, false)) {

        /**
         * Views are looked up once, when the holder is created, and reused on every bind.
         */
        private val streamerPhoto: ImageView = itemView.findViewById(R.id.sns_previous_streamer_search_photo)
        private val streamerName: TextView = itemView.findViewById(R.id.sns_previous_streamer_search_name)
        private val streamerDetails: TextView = itemView.findViewById(R.id.sns_previous_streamer_search_details)

        init {
            itemView.setOnClickListener {
                // NO_POSITION means the holder no longer has an adapter position, so there is no item to
                // pass to the listener.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                clickListener(getItem(absoluteAdapterPosition))
            }
        }

        fun bind(item: SnsUserDetails) {
            // profilePicSquare is passed as it is, with no separate placeholder for a missing
            // picture.
            imageLoader.loadVideoProfileAvatar(item.profilePicSquare, streamerPhoto, ImageOptions.DEFAULT)
            streamerName.text = item.fullName
            // The four renderConfig flags are read at bind time in this order, so the rebind
            // started by setRenderConfig applies the new values.
            streamerDetails.text = Users.formatAgeGenderLocation(
                itemView.context,
                item,
                renderConfig.showGender,
                renderConfig.showLocation,
                renderConfig.showAge,
                renderConfig.hideIfNotEnoughData
            )
        }
    }
}
