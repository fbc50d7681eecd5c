package io.wondrous.sns.leaderboard.main

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.fragment.SnsFragment
import javax.inject.Inject

/**
 * The leaderboard screen; its list fragments share [viewModel] through it.
 */
class LeaderboardMainFragment : SnsFragment() {

    @ViewModel
    @Inject
    lateinit var viewModel: LeaderboardMainViewModel

    companion object {
        private const val ARGS_DATA = "fragment:args:data"

        @JvmStatic
        @JvmOverloads
        fun newInstance(args: LeaderboardMainFragmentArgs = LeaderboardMainFragmentArgs()) = LeaderboardMainFragment().apply {
            arguments = bundleOf(ARGS_DATA to args)
        }

        /** The class name and arguments of the screen, for a host that instantiates it. */
        @JvmStatic
        fun state(args: LeaderboardMainFragmentArgs) = Bundle().apply {
            putString("args_fragment_name", LeaderboardMainFragment::class.java.name)
            putBundle("args_fragment_args", bundleOf(ARGS_DATA to args))
        }
    }
}
