/*
 * Keys a remote render view by uid and channel, which may be null.
 */
package com.meetme.broadcast.render

data class RemoteViewKey(override val uid: Int, val channelName: String?) : ViewKey()
