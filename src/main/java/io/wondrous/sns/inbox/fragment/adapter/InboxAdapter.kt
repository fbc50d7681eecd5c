/*
 * Shows a paged list of chat conversations as inbox rows and tracks which rows the user has
 * selected. The paging library supplies the list and diffs it with InboxRequestDiff. Each bind
 * reads the shared selected set and the isMultiSelect flag to draw the check mark, the grey-out
 * and the delete button. Taps and long presses change that state inside the holder, redraw the row
 * and report each action to an InboxRequestListener. selectAll and clearSelections change the
 * whole set and redraw every row.
 */
package io.wondrous.sns.inbox.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.GiftSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.ImageLikeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.PhotoSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.StickerSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage
import io.wondrous.sns.util.Users

import java.util.HashSet

class InboxAdapter(
    context: Context,
    private val imageLoader: SnsImageLoader,
    private val listener: InboxRequestListener
) : PagedListAdapter<SharedChatConversation, InboxAdapter.InboxHolder>(InboxRequestDiff()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Only the long-press handler sets this to true in this class; clearSelections empties the set
     * but leaves the flag as it is.
     */
    var isMultiSelect = false
    /**
     * Membership uses SharedChatConversation equality, so a row stays checked after a list update only if
     * the new item equals the stored one.
     */
    val selected = HashSet<SharedChatConversation>()

    private fun isItemChecked(item: SharedChatConversation) = selected.contains(item)

    fun clearSelections() {
        selected.clear()
        notifyDataSetChanged()
    }

    fun getAllSelectedItems(): Array<Any> {
        // toTypedArray builds a new array, so later changes to the selection do not show in the
        // returned snapshot.
        return selected.toTypedArray<Any>()
    }

    fun isEmpty(): Boolean {
        return itemCount <= 0
    }

    override fun onCurrentListChanged(previousList: PagedList<SharedChatConversation>?, currentList: PagedList<SharedChatConversation>?) {
        super.onCurrentListChanged(previousList, currentList)
        // A null list is reported as empty, the same as a list with no items.
        listener.onListUpdated(currentList.isNullOrEmpty())
    }

    fun selectAll() {
        for (i in 0 until itemCount) {
            // requireNotNull throws if any position still holds an unloaded (null) placeholder, so
            // this only works once every item is loaded.
            selected.add(requireNotNull(getItem(i)))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InboxHolder, position: Int) {
        val request = requireNotNull(getItem(position)) { "Placeholders not supported" }
        holder.bind(request, position, currentList as List<Any>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxHolder {
        return InboxHolder(
            inflater.inflate(R.layout.sns_inbox_item, parent, false),
            imageLoader
        )
    }

    /**
     * An inner class, so its handlers and bind read and write the adapter's selected set and
     * isMultiSelect directly. Each handler acts on the holder's current item and does nothing
     * while that item is null.
     */
    inner class InboxHolder(view: View, private val imageLoader: SnsImageLoader) :
        RecyclerListViewHolder<SharedChatConversation>(view) {

        val profileImage: ImageView = view.findViewById(R.id.sns_inbox_profile_image)
        val name: TextView = view.findViewById(R.id.sns_inbox_profile_name)
        val details: TextView = view.findViewById(R.id.sns_inbox_profile_details)
        val message: TextView = view.findViewById(R.id.sns_inbox_message)

        val deleteBtn: ImageButton = view.findViewById(R.id.sns_inbox_delete_button)
        val checkImg: ImageView = view.findViewById(R.id.sns_inbox_selected_check)

        init {
            // A long press enters multi-select mode and selects this item
            itemView.setOnLongClickListener {
                if (!isMultiSelect) {
                    isMultiSelect = true
                    item?.let {
                        selected.add(it)
                        listener.onItemLongClicked(it, adapterPosition, selected.size)
                    }
                    notifyItemChanged(adapterPosition)
                    return@setOnLongClickListener true
                }
                // Returning false leaves the press unconsumed, so in multi-select mode Android can
                // go on to deliver it as a click, which toggles the row.
                return@setOnLongClickListener false
            }
            itemView.setOnClickListener {
                item?.let {
                    if (isMultiSelect) {
                        // remove returns true when the item was already checked, so one lookup
                        // decides the toggle. For example, with 2 items checked, tapping a checked
                        // row removes it and reports selected=false, numSelected=1.
                        val isUnselect = selected.remove(it)
                        if (!isUnselect) {
                            selected.add(it)
                        }
                        listener.onItemSelected(it, !isUnselect, selected.size)
                        notifyItemChanged(adapterPosition)
                    } else listener.onItemClicked(it)
                }
            }

            deleteBtn.setOnClickListener {
                item?.let {
                    listener.onDeleteClicked(it)
                }
            }

            message.setOnClickListener {
                item?.let {
                    listener.onMessageClicked(it)
                }
            }
        }

        override fun bind(item: SharedChatConversation, position: Int, items: List<Any>) {
            super.bind(item, position, items)

            val isItemChecked = isItemChecked(item)
            // This is the alpha of a black overlay on a 0–255 scale, so a checked row's photo is
            // darkened by about 80/255, roughly 31%.
            val greyOutImgValue = if (isItemChecked) 80 else 0

            item.sender.apply {
                name.text = firstName

                val genderString = Users.getGenderString(details.context, gender)
                val loc = Users.getLocation(this)

                // Without a location, the format string that takes only age and gender is used.
                // Otherwise a three-argument format adds the location.
                details.text = when {
                    loc == null -> details.context.getString(R.string.sns_inbox_item_details_no_location, age, genderString)
                    else -> details.context.getString(R.string.sns_inbox_item_details, age, genderString, loc)
                }
            }

            val msg = item.lastMessage
            // The when has no else branch, so every message subtype must be listed here for it to
            // compile.
            message.text = when (msg) {
                is TextSharedChatMessage -> msg.text
                is PhotoSharedChatMessage -> "Photo"
                is GiftSharedChatMessage -> "Gift"
                is UnsupportedSharedChatMessage -> "Not Supported"
                is ImageLikeSharedChatMessage, is StickerSharedChatMessage -> "Not Supported"
            }

            item.sender.profilePicLarge?.apply {
                imageLoader.loadImage(this, profileImage, SnsImageLoader.Options.DEFAULT_ROUND_CROP)
            }

            profileImage.setColorFilter(Color.argb(greyOutImgValue, 0, 0, 0))

            // Delete buttons are hidden during multi-select. Only rows that are rebound pick up a
            // change of the flag.
            deleteBtn.visibility = if (isMultiSelect) View.GONE else View.VISIBLE
            checkImg.visibility = if (isItemChecked(item)) View.VISIBLE else View.GONE
        }
    }

    /**
     * numSelected is always the size of the selected set after the change has been applied.
     */
    interface InboxRequestListener {

        fun onItemLongClicked(request: SharedChatConversation, position: Int, numSelected: Int)

        fun onItemSelected(request: SharedChatConversation, selected: Boolean, numSelected: Int)

        fun onItemClicked(request: SharedChatConversation)

        fun onDeleteClicked(request: SharedChatConversation)

        fun onMessageClicked(request: SharedChatConversation)

        fun onListUpdated(isEmpty: Boolean)
    }
}
