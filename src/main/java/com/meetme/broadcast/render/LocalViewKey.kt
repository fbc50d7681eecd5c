/*
 * Keys the local user's render view; equal uids give equal keys.
 */
package com.meetme.broadcast.render

data class LocalViewKey(override val uid: Int) : ViewKey()
