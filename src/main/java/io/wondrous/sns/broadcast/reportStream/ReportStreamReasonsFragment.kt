/*
 * A dialog asking why the user reports a broadcaster: showDialog is its entry point, putting the
 * broadcast id, the reported user's id and the optional source into the fragment's arguments
 * before showing it under a fixed tag.
 */
package io.wondrous.sns.broadcast.reportStream

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment

/** Asks why the user reports the broadcaster of a broadcast. */
class ReportStreamReasonsFragment : SnsDialogFragment() {

    companion object {
        private const val TAG = "ReportStreamReasonsFragment"
        /**
         * These keys name the argument entries showDialog writes.
         */
        private const val ARG_BROADCAST_ID = "arg_broadcast_id"
        private const val ARG_USER_PARSE_ID = "arg_user_parse_id"
        private const val ARG_BROADCAST_SOURCE = "arg_broadcast_source"

        /** The reasons for reporting [userParseId] on [broadcastId]. */
        @JvmStatic
        fun showDialog(fm: FragmentManager, broadcastId: String, userParseId: String, broadcastSource: String?) {
            ReportStreamReasonsFragment().apply {
                // broadcastSource may be null, and bundleOf stores that null under its key.
                arguments = bundleOf(
                    ARG_BROADCAST_ID to broadcastId,
                    ARG_USER_PARSE_ID to userParseId,
                    ARG_BROADCAST_SOURCE to broadcastSource
                )
            }.show(fm, TAG)
        }
    }
}
