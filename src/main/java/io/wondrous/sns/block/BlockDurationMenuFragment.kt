package io.wondrous.sns.block

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The menu of block durations offered to a user of the given role. The chosen end date goes back
 * to the caller as a fragment result under the request key.
 */
class BlockDurationMenuFragment : SnsDialogFragment() {

    enum class UserRole {
        STREAMER,
        BOUNCER
    }

    @Parcelize
    data class Args(
        val role: UserRole,
        val requestKey: String
    ) : Parcelable

    @Inject
    @ViewModel
    lateinit var viewModel: BlockDurationMenuViewModel

    companion object {

        /**
         * Shows the menu unless one is already shown under [tag].
         */
        @JvmStatic
        fun showSingle(args: Args, fragmentManager: FragmentManager, tag: String) {
            if (fragmentManager.findFragmentByTag(tag) == null) {
                BlockDurationMenuFragment().apply {
                    arguments = args.toParcelableDataArgs()
                }.show(fragmentManager, tag)
            }
        }
    }
}
