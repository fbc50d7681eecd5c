package com.meetme.broadcast.render

/**
 * Identifies one render view: the local user's, or a remote user's in one channel.
 */
sealed class ViewKey {
    abstract val uid: Int
}
