/*
 * Shows a flipping preview of contests and opens a contest leaderboard on request. Arguments
 * written by createInstance are read back by BroadcastContestPreviewModule to build the injected
 * view models and theme. Once the view exists, the view model's streams drive the flipper. Contest
 * taps go back to the view model, and its navigation events open the leaderboard sheet. Broadcast
 * mode changes from the activity-wide BroadcastViewModel are forwarded to the preview view model.
 */
package io.wondrous.sns.broadcast.contest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import components.BroadcastContestPreviewComponentImpl
import com.meetme.util.androidx.lifecycle.observe as observeLive
import com.selvetor.di.viewmodel.ViewModel

import io.reactivex.Observable
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.broadcast.contest.view.ContestFlipperView
import io.wondrous.sns.broadcast.contest.view.DisplayMode
import io.wondrous.sns.data.contests.SnsContestUserType
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs
import io.wondrous.sns.theme.SnsThemedFragment
import sns.core.R

import javax.inject.Inject

class BroadcastContestPreviewFragment : SnsThemedFragment() {

    /**
     * These keys are read back by the providers in BroadcastContestPreviewModule, so renaming one
     * here without changing it there breaks injection.
     */
    companion object {
        const val ARGS_USER_ID = "args:userId"
        const val ARGS_IS_BANNER_CLICKED_BY_VIEWER = "args:isBannerClickedByViewer"
        const val ARGS_DISPLAY_MODE = "args:displayMode"
        const val ARGS_CONTEST_USER_TYPE = "args:contestUserType"

        @JvmOverloads
        @JvmStatic
        fun createInstance(
            userId: String,
            isBannerClickedByViewer: Boolean,
            displayMode: DisplayMode = DisplayMode.NORMAL,
            userType: SnsContestUserType = SnsContestUserType.STREAMER
        ): BroadcastContestPreviewFragment {
            val fragment = BroadcastContestPreviewFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_USER_ID, userId)
            bundle.putBoolean(ARGS_IS_BANNER_CLICKED_BY_VIEWER, isBannerClickedByViewer)
            // Display mode and user type are stored as Serializable and recovered with a cast. The
            // module's theme provider and user type provider depend on them being present.
            bundle.putSerializable(ARGS_DISPLAY_MODE, displayMode)
            bundle.putSerializable(ARGS_CONTEST_USER_TYPE, userType)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    @ViewModel
    lateinit var viewModel: BroadcastContestPreviewViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Supplied from the activity's ViewModelProvider, so this instance is shared with any other
     * fragment of the same activity.
     */
    @Inject
    @ViewModel
    internal lateinit var broadcastViewModel: BroadcastViewModel

    private lateinit var flipperView: ContestFlipperView

    private lateinit var leaderboard: LeaderboardBottomSheetHolder

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if snsFragmentComponent returns any other
        // implementation.
        val component = snsFragmentComponent() as SnsFragmentComponentImpl
        // Injection runs before super.onAttach, so every injected field is set before later
        // lifecycle callbacks read it.
        BroadcastContestPreviewComponentImpl(component.appComponent as SnsDiComponent, component.fragmentComponent).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance in onCreate, not per view, with the child fragment
        // manager and a fixed tag.
        leaderboard = LeaderboardBottomSheetHolder(childFragmentManager, "contests-preview-leaderboard")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_broadcast_contests_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable clipping the view to children for the contest preview
        (view as? FrameLayout)?.apply {
            clipChildren = false
            clipToPadding = false
        }

        flipperView = view.findViewById(R.id.sns_contests_flipper)
        // Taps on a contest are forwarded to the view model, which decides what follows, such as a
        // leaderboard navigation event.
        flipperView.initView(imageLoader) { viewModel.contestSelected(it) }

        // A failed or null result becomes an empty list, which hides the whole root. For example,
        // a failed load gives an empty list and the root becomes GONE.
        viewModel.contests.map { it.getOrNull().orEmpty() }.observe { contests ->
            view.visibility = if (contests.isEmpty()) View.GONE else View.VISIBLE
            flipperView.setContests(contests)
        }

        viewModel.showNextDelayMs.observe {
            flipperView.setShowNextDelayMs(it)
        }
        viewModel.showDiamondsProgress.observe {
            flipperView.setShowDiamondsProgress(it)
        }
        viewModel.diamondsToNextPlaceTimeMs.observe {
            flipperView.setDiamondsToNextPlaceTimeMs(it)
        }

        // The pair's first value selects the contest leaderboard. The second sets both
        // canSetupContests and isDiamondsAnimationEnabled.
        viewModel.navigateToLeaderboard.observe {
            leaderboard.show(
                LeaderboardMainFragmentArgs(
                    type = LeaderboardType.Contest(it.first),
                    canSetupContests = it.second,
                    isDiamondsAnimationEnabled = it.second
                )
            )
        }

        broadcastViewModel.broadcastMode.observe {
            viewModel.onBroadcastModeChanged(it)
        }
    }

    /**
     * Observes this source for as long as [lifecycleOwner] is active, by default the view's lifecycle.
     */
    fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit) {
        // The default viewLifecycleOwner exists only while the fragment has a view, so this must
        // be called from onViewCreated or later.
        this.observeLive(lifecycleOwner, block)
    }
}
