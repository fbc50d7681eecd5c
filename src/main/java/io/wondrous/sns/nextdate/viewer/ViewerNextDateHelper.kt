package io.wondrous.sns.nextdate.viewer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.meetme.broadcast.VideoStreamer
import com.meetme.util.android.ui.TooltipHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.StreamingViewModel
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndMessage
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.nextdate.BaseNextDateHelper
import io.wondrous.sns.nextdate.NextDateActiveGameFeatures
import io.wondrous.sns.nextdate.NextDateListener
import java.util.concurrent.TimeUnit

/**
 * The next date game on a viewer's broadcast screen: it follows the game the streamer runs, sends
 * the viewer's love meter votes and, while the viewer is the contestant on stream, blurs the
 * viewer's video in a blind date.
 */
class ViewerNextDateHelper(
    private val activity: AppCompatActivity,
    private val listener: NextDateListener,
    private val viewModel: ViewerNextDateViewModel,
    private val appSpecifics: SnsAppSpecifics,
    private val tooltipHelper: TooltipHelper
) : BaseNextDateHelper() {

    companion object {
        /** The blur put on the contestant's video while a blind date round hides the face. */
        const val BLIND_DATE_BLUR_RADIUS = 25
    }

    private val disposables = CompositeDisposable()

    private var blindDateBlurDisposable: Disposable? = null

    var currentBroadcastId: String? = null

    /** The network user id of the contestant on stream, the one the love meter votes go to. */
    private var contestantUserId: String? = null

    /** True while the current user is the contestant on stream. */
    private var userIsContestant = false

    override fun startNextDateGame() {
        val wasActivated = isNextDateActivated
        super.startNextDateGame()
        if (!wasActivated) {
            listener.onNextDateGameActivated(true)
        }
    }

    override fun endNextDateGame() {
        super.endNextDateGame()
        contestantUserId = null
        userIsContestant = false
        resetBlindDateBlurDisposable()
        activeGameFeatures = NextDateActiveGameFeatures(false, false, false)
        tooltipHelper.hideAllTooltips()
        listener.onNextDateGameActivated(false)
    }

    /** Joins a broadcast whose game is already running: the game, its data, queue and contestant. */
    fun joinBroadcastWithActiveGame(feature: SnsNextDateFeature) {
        startNextDateGame()
        setGameData(feature.gameData, feature.dateNightData)
        listener.onNextDateFeatureUpdated(feature)
        onQueueUpdate(feature.queueCount)
        val contestant = feature.contestantData
        if (contestant != null) {
            currentContestantStreamId = contestant.streamClientId
            contestantUserId = contestant.userNetworkId
            listener.onChangeActiveGameContestantConnection(contestant)
        }
    }

    fun setGameData(gameData: SnsNextDateGameData, dateNightData: SnsDateNightEventStatus?) {
        applyGameFeatures(gameData, dateNightData?.isActive == true)
    }

    /** Game data without date night data keeps the date night state as it is. */
    fun setGameData(gameData: SnsNextDateGameData) {
        applyGameFeatures(gameData, activeGameFeatures.isDateNightActive())
    }

    private fun applyGameFeatures(gameData: SnsNextDateGameData, dateNightActive: Boolean) {
        val dateNightChanged = dateNightActive != activeGameFeatures.isDateNightActive()
        activeGameFeatures = NextDateActiveGameFeatures(
            gameData.blindDateMode,
            dateNightActive,
            activeGameFeatures.isUnlimitedPlayEnabled()
        )
        if (dateNightChanged) {
            listener.onDateNightStateChanged(dateNightActive)
        }
        listener.onNextDateGameModeChanged()
    }

    override fun onContestantStart(message: NextDateContestantStartMessage) {
        super.onContestantStart(message)
        contestantUserId = message.data.userNetworkId
    }

    override fun onContestantEnd() {
        super.onContestantEnd()
        contestantUserId = null
        if (userIsContestant) {
            userIsContestant = false
            resetBlindDateBlurDisposable()
            listener.stopProvidingNextDateContestantVideo()
        }
    }

    override fun onQueueUpdate(queueCount: Int) {
        listener.onQueueUpdated(queueCount)
    }

    /**
     * The current user went on stream as the contestant. In a blind date the video is blurred
     * until [timeLeftSeconds] run out.
     */
    fun applyVideoEffectIfNeeded(streamer: VideoStreamer, streamingViewModel: StreamingViewModel, timeLeftSeconds: Long) {
        userIsContestant = true
        if (!activeGameFeatures.isBlindDateActive()) {
            return
        }
        resetBlindDateBlurDisposable()
        listener.setBlindDateBlurRadius(BLIND_DATE_BLUR_RADIUS)
        blindDateBlurDisposable = Observable.timer(timeLeftSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listener.setBlindDateBlurRadius(0) }
    }

    fun resetBlindDateBlurDisposable() {
        blindDateBlurDisposable?.dispose()
        blindDateBlurDisposable = null
    }

    /** The date was accepted; the contestant who got it sees the success. */
    fun onAcceptedDate(images: SnsNextDateAcceptedDateUsers, dateNightUnlocked: Boolean) {
        if (userIsContestant) {
            listener.onNextDateSuccessDate()
        }
    }

    /**
     * The contestant left the stream: a viewer who was on stream and got no date may join the
     * line again.
     */
    fun setCouldParticipate(dateMatch: Boolean, message: NextDateContestantEndMessage?) {
        if (userIsContestant && message != null) {
            listener.setNextDateUserCanJoinGame(!dateMatch)
        }
    }

    fun voteForNextDateContestant(votes: Int) {
        val broadcastId = currentBroadcastId ?: return
        val contestantId = contestantUserId ?: return
        disposables.add(
            viewModel.vote(votes, broadcastId, contestantId)
                .subscribe({}, {})
        )
    }

    fun onStop() {
        disposables.clear()
        tooltipHelper.hideAllTooltips()
    }

    override fun isUserActiveStreamContestant(): Boolean = userIsContestant

    /** Whether the viewer was on stream already, which keeps the viewer from joining again. */
    override fun fetchNextDateStatus() {
        val broadcastId = currentBroadcastId ?: return
        disposables.add(
            viewModel.clientStatus(broadcastId)
                .subscribe({ status -> listener.setNextDateUserCanJoinGame(!status.wasParticipant) }, {})
        )
    }

    override fun onReportContestantClick(videoId: String?, contestantId: String, reportReason: String) {
        val broadcastId = videoId ?: currentBroadcastId ?: return
        disposables.add(viewModel.reportContestant(broadcastId, contestantId, reportReason).subscribe({}, {}))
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
