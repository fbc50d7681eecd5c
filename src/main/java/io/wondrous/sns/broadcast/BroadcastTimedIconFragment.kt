/*
 * Shows a rotating timed icon for contests and gift bingo inside a broadcast screen and keeps it
 * in step with three injected view models. Callers build it through createInstance, which stores
 * the arguments in a Bundle. Injection runs in onAttach, and the leaderboard holder is created in
 * onCreate. onViewCreated first sets up the TimedIconFlipperView, then subscribes to view-model
 * streams bound to the view lifecycle: their data is pushed into the flipper, and icon clicks are
 * sent back to the matching view model. Broadcast mode and the current broadcast are passed from
 * broadcastViewModel to the contest and bingo view models, and the root view is hidden whenever
 * the flipper has no children.
 */
package io.wondrous.sns.broadcast

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.androidx.lifecycle.observe as observeLive
import com.meetme.util.androidx.lifecycle.observeOnce
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.broadcast.contest.BroadcastContestPreviewViewModel
import io.wondrous.sns.broadcast.contest.view.DisplayMode
import io.wondrous.sns.broadcast.contest.view.TimedIconFlipperView
import io.wondrous.sns.data.model.SnsTimedIconPlacement
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs
import io.wondrous.sns.theme.SnsThemedFragment
import sns.androidx.fragment.requireArgument
import sns.bingo.SnsBingoBottomSheetFragment
import sns.bingo.icon.BingoTooltipListener
import sns.bingo.icon.BroadcastBingoViewModel
import sns.core.R
import javax.inject.Inject

class BroadcastTimedIconFragment : SnsThemedFragment() {

    companion object {
        const val ARGS_USER_ID = "args:userId"
        const val ARGS_DISPLAY_MODE = "args:displayMode"
        const val ARGS_ICON_PLACEMENT = "args:iconPlacement"
        const val ARGS_IS_BANNER_CLICKED_BY_VIEWER = "args:isBannerClickedByViewer"

        /**
         * JvmOverloads gives Java callers overloads that fill in the trailing defaults; both enums
         * are stored as Serializable values under the keys above.
         */
        @JvmStatic
        @JvmOverloads
        fun createInstance(
            userId: String,
            isBannerClickedByViewer: Boolean,
            displayMode: DisplayMode = DisplayMode.NORMAL,
            timedIconPlacement: SnsTimedIconPlacement = SnsTimedIconPlacement.TOP
        ): BroadcastTimedIconFragment =
            BroadcastTimedIconFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_USER_ID, userId)
                    putBoolean(ARGS_IS_BANNER_CLICKED_BY_VIEWER, isBannerClickedByViewer)
                    putSerializable(ARGS_DISPLAY_MODE, displayMode)
                    putSerializable(ARGS_ICON_PLACEMENT, timedIconPlacement)
                }
            }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @ViewModel
    @Inject
    internal lateinit var broadcastViewModel: BroadcastViewModel

    @ViewModel
    @Inject
    lateinit var contestsViewModel: BroadcastContestPreviewViewModel

    @ViewModel
    @Inject
    lateinit var bingoViewModel: BroadcastBingoViewModel

    /**
     * Read lazily from the arguments; only TOP lets bingo data and the bingo sheet through in
     * onViewCreated.
     */
    private val iconPlacement: SnsTimedIconPlacement by requireArgument(ARGS_ICON_PLACEMENT)

    /**
     * Set in onCreate, so it must not be used before then.
     */
    private lateinit var contestLeaderboard: LeaderboardBottomSheetHolder

    private lateinit var flipperView: TimedIconFlipperView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the view-model fields are already set when any
        // later lifecycle code reads them.
        snsFragmentComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contestLeaderboard = LeaderboardBottomSheetHolder(
            childFragmentManager,
            "contests-preview-leaderboard")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.sns_broadcast_timed_icon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bingoTooltipListener = object : BingoTooltipListener {
            override fun onTooltipShown() {
                bingoViewModel.onTooltipShown()
            }
        }

        (view as? FrameLayout)?.apply {
            clipChildren = false
            clipToPadding = false
        }

        flipperView = view.findViewById(R.id.sns_timed_icon_flipper)

        // Clicks are routed by content type: a contest sends its id to the contest view model, and
        // bingo only signals that it was selected.
        val timedIconCallback = object : TimedIconCallback {
            override fun onIconClicked(item: TimedIconContent) {
                when (item) {
                    is TimedIconContent.Contest -> contestsViewModel.contestSelected(item.id)
                    is TimedIconContent.Bingo -> bingoViewModel.giftBingoSelected()
                }
            }
        }

        flipperView.initView(
            imageLoader,
            timedIconCallback
        )

        // On failure the flipper keeps whatever it already holds, but visibility is still
        // recomputed; for example, no children gives GONE.
        contestsViewModel.contests.observe { result ->
            if (result.isSuccess) {
                flipperView.setContests(result.getOrThrow())
            }
            view.visibility = if (flipperView.childCount > 0) View.VISIBLE else View.GONE
        }
        // Bingo is added only at TOP placement and when the result is defined, yet visibility is
        // recomputed on every emission.
        bingoViewModel.bingoData.observe { result ->
            if (iconPlacement == SnsTimedIconPlacement.TOP && result.isDefined()) {
                flipperView.setGiftBingo(result.get(), bingoTooltipListener)
            }
            view.visibility = if (flipperView.childCount > 0) View.VISIBLE else View.GONE
        }
        bingoViewModel.bingoIconConfigs.observe { bingoIconConfig -> flipperView.setBingoIconConfigs(bingoIconConfig) }
        bingoViewModel.onBingoGiftReceived.observe {
            // The flipper is notified of a received gift only when no child fragment with the
            // bingo sheet tag is present.
            if (childFragmentManager.findFragmentByTag("tag:SnsBingoBottomSheetFragment") == null) {
                flipperView.onBingoGiftReceived()
            }
        }
        bingoViewModel.removeBingo.observe { flipperView.removeBingo() }
        bingoViewModel.showBingoTooltip.observe { canShowTooltip -> flipperView.setCanShowBingoTooltip(canShowTooltip) }
        contestsViewModel.showNextDelayMs.observe { ms -> flipperView.setShowNextIconAfterContestDelayMs(ms) }
        contestsViewModel.showDiamondsProgress.observe { showDiamondsProgress -> flipperView.setShowDiamondsProgress(showDiamondsProgress) }
        contestsViewModel.diamondsToNextPlaceTimeMs.observe { diamondsToNextPlaceTimeMs -> flipperView.setDiamondsToNextPlaceTimeMs(diamondsToNextPlaceTimeMs) }
        contestsViewModel.navigateToLeaderboard.observe {
            // The emitted pair carries the contest id first; its second value feeds both
            // canSetupContests and isModerator.
            contestLeaderboard.show(
                LeaderboardMainFragmentArgs(
                    type = LeaderboardType.Contest(it.first),
                    canSetupContests = it.second,
                    isModerator = it.second
                )
            )
        }
        bingoViewModel.navigateToGiftBingo.observe {
            // The bingo sheet opens only for TOP placement, so other placements ignore this
            // navigation.
            if (iconPlacement == SnsTimedIconPlacement.TOP) {
                SnsBingoBottomSheetFragment.show(
                    childFragmentManager,
                    it
                )
            }
        }
        bingoViewModel.gameEnded.observeOnce(viewLifecycleOwner) {
            // the emitted value is ignored
        }

        broadcastViewModel.broadcastMode.observe { broadcastMode ->
            contestsViewModel.onBroadcastModeChanged(broadcastMode)

            // Single games are disallowed in Battle, NextDate and NextGuest; for example, Battle
            // gives false and any other mode gives true.
            val allowSingleGames = broadcastMode != BroadcastMode.Battle
                && broadcastMode != BroadcastMode.NextDate
                && broadcastMode != BroadcastMode.NextGuest
            bingoViewModel.isGameSupportedInBroadcastMode(allowSingleGames)
        }

        broadcastViewModel.currentBroadcast.observe {
            bingoViewModel.setBroadcastData(it)
        }

        // The achieved and card-completed events both go to the same playBingoAnimation call.
        bingoViewModel.showBingoAchievedAnimation.observe {
            broadcastViewModel.playBingoAnimation(it)
        }

        bingoViewModel.showBingoCardCompletedAnimation.observe {
            broadcastViewModel.playBingoAnimation(it)
        }
    }

    /**
     * The default owner is viewLifecycleOwner, so each subscription ends when the view is
     * destroyed rather than when the fragment is; the work is delegated to the imported observe,
     * renamed here to observeLive.
     */
    fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit) {
        this.observeLive(lifecycleOwner, block)
    }
}
