package io.wondrous.sns.follower_blast

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.SimpleDialogFragmentBuilder
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsFollowerBlast

/**
 * Shows the answer to the streamer's follower blast request: the blast dialog when a blast may be
 * sent now, a message when it may not, and an error dialog when the request failed.
 */
object FollowerBlastHelper {

    private const val TAG_FOLLOWER_BLAST = "FollowerBlastDialogFragment"
    private const val TAG_FOLLOWER_BLAST_ERROR = "FollowerBlastErrorDialog"

    @JvmStatic
    fun showFollowerBlastDialog(blast: SnsFollowerBlast, fragmentManager: FragmentManager, resources: Resources) {
        if (blast.canSend) {
            FollowerBlastDialogFragment().show(fragmentManager, TAG_FOLLOWER_BLAST)
        } else {
            SimpleDialogFragmentBuilder()
                .setMessage(resources.getString(R.string.sns_errors_generic_default_try_again))
                .setPositiveButton(android.R.string.ok)
                .show(fragmentManager, TAG_FOLLOWER_BLAST)
        }
    }

    @JvmStatic
    fun showFollowerBlastErrorDialog(error: Throwable, fragmentManager: FragmentManager) {
        SimpleDialogFragmentBuilder()
            .setMessage(R.string.sns_generic_error)
            .setPositiveButton(android.R.string.ok)
            .show(fragmentManager, TAG_FOLLOWER_BLAST_ERROR)
    }
}
