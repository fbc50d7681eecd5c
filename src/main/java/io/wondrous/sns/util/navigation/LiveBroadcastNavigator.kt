package io.wondrous.sns.util.navigation

import android.content.Context
import android.net.Uri

/**
 * Opens a live broadcast from the params a screen built for it: one stream, a stream within a
 * list, or a stream picked from the discover feed.
 */
interface LiveBroadcastNavigator {

    fun navigateToBroadcast(context: Context, data: Uri?, params: Any)
}
