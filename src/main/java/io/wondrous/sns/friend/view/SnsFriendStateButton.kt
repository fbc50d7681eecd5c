package io.wondrous.sns.friend.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import sns.friend.view.R

/**
 * Button that shows where the current user stands in becoming friends with a profile's user:
 * it offers to add the friend, or tells that the request is sent or that they are friends.
 * Only the add state takes taps.
 */
class SnsFriendStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    interface Listener {
        fun onAddFriend()
    }

    private var listener: Listener? = null

    init {
        setOnClickListener { listener?.onAddFriend() }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun showAddFriend() {
        setText(R.string.sns_friend_add)
        isEnabled = true
    }

    fun showFriendRequestSent() {
        setText(R.string.sns_friend_request_sent)
        isEnabled = false
    }

    fun showYouAreFriends() {
        setText(R.string.sns_friend_you_are_friends)
        isEnabled = false
    }
}
