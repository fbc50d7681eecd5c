package io.wondrous.sns.nextdate.streamer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage
import io.wondrous.sns.nextdate.BaseNextDateHelper
import io.wondrous.sns.nextdate.NextDateListener
import io.wondrous.sns.ui.views.SnsStreamerMenuView

/**
 * The next date game on the streamer's broadcast screen: the streamer runs the game, takes the
 * contestants from the line one by one, accepts a round or a date and ends the game. The game's
 * button in the streamer menu shows how many users wait in the line.
 */
class StreamerNextDateHelper(
    activity: AppCompatActivity,
    private val listener: NextDateListener,
    private val broadcastId: String,
    private val viewModel: StreamerNextDateViewModel,
    private val streamerMenuView: SnsStreamerMenuView,
    appSpecifics: SnsAppSpecifics
) : BaseNextDateHelper() {

    private val disposables = CompositeDisposable()

    /** The network user id of the contestant on stream, the one a date is accepted with. */
    private var contestantUserId: String? = null

    private var queueCount = 0

    /** The game starts on the server first; the screen shows it once the server took it. */
    override fun startNextDateGame() {
        disposables.add(viewModel.startGame(broadcastId).subscribe({ onGameStarted() }, {}))
    }

    private fun onGameStarted() {
        val wasActivated = isNextDateActivated
        super.startNextDateGame()
        if (!wasActivated) {
            listener.onNextDateGameActivated(true)
        }
        onStreamerGameButtonsUpdated()
    }

    override fun endNextDateGame() {
        super.endNextDateGame()
        contestantUserId = null
        queueCount = 0
        onStreamerGameButtonsUpdated()
        listener.onNextDateGameActivated(false)
    }

    override fun onContestantStart(message: NextDateContestantStartMessage) {
        super.onContestantStart(message)
        contestantUserId = message.data.userNetworkId
    }

    override fun onContestantEnd() {
        super.onContestantEnd()
        contestantUserId = null
    }

    override fun onQueueUpdate(queueCount: Int) {
        this.queueCount = queueCount
        onStreamerGameButtonsUpdated()
        listener.onQueueUpdated(queueCount)
    }

    /** The streamer menu's buttons were set up again: the game's button shows the line again. */
    fun onStreamerGameButtonsUpdated() {
        val button = streamerMenuView.getNextDateView()
        button.setBadgeCount(if (isNextDateActivated) queueCount else 0)
    }

    /** The contestant on stream is let into the round. */
    fun acceptRound(broadcastId: String) {
        disposables.add(viewModel.acceptRound(broadcastId).subscribe({}, {}))
    }

    /** The contestant on stream leaves for [reason] and the next one in line comes on. */
    fun nextContestant(reason: NextDateContestantEndReason) {
        disposables.add(
            viewModel.nextContestant(reason)
                .subscribe(
                    { listener.hideNextDateContestantNextLoading() },
                    { listener.hideNextDateContestantNextLoading() }
                )
        )
    }

    /** The streamer takes the contestant on stream as the date. */
    fun acceptDate() {
        val contestantId = contestantUserId
        if (contestantId == null) {
            listener.hideNextDateContestantDateLoading()
            return
        }
        disposables.add(
            viewModel.acceptDate(contestantId)
                .subscribe(
                    {
                        listener.hideNextDateContestantDateLoading()
                        listener.onNextDateSuccessDate()
                    },
                    { listener.hideNextDateContestantDateLoading() }
                )
        )
    }

    /** The streamer ends the game; the screen hears of it once the end went through. */
    fun endGame() {
        disposables.add(viewModel.endGame(broadcastId).subscribe({ endNextDateGame() }, {}))
    }

    /** The streamer is never the contestant on stream. */
    override fun isUserActiveStreamContestant(): Boolean = false

    override fun fetchNextDateStatus() {
        disposables.add(
            viewModel.gameStatus(broadcastId)
                .subscribe({ feature ->
                    listener.onNextDateFeatureUpdated(feature)
                    onQueueUpdate(feature.queueCount)
                }, {})
        )
    }

    override fun onReportContestantClick(videoId: String?, contestantId: String, reportReason: String) {
        disposables.add(
            viewModel.reportContestant(videoId ?: broadcastId, contestantId, reportReason).subscribe({}, {})
        )
    }

    override fun onBlindDateBlurEnded(broadcastId: String) {
        disposables.add(viewModel.notifyBlurEnded(broadcastId).subscribe({}, {}))
    }

    override fun onBackPressed(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override val broadcasterInfoBackgroundResId: Int
        get() = R.drawable.sns_broadcaster_info_bg_default

    override val broadcasterInfoDecorResId: Int
        get() = R.drawable.sns_ic_next_date_frame_left

    override val broadcasterInfoSpaceDimenId: Int
        get() = R.dimen.sns_next_date_grid_decoration_label_width
}
