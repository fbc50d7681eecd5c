package io.wondrous.sns.nextdate

import android.content.Intent
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage

/**
 * The next date game as the broadcast screen sees it, for the streamer and for a viewer: whether
 * the game runs, its features, the contestant on stream and the heart break animation. The two
 * sides do the rest their own way.
 */
abstract class BaseNextDateHelper {

    companion object {
        const val HEART_BREAK_NONE = 0
        const val HEART_BREAK_RUNNING = 1
        const val HEART_BREAK_ENDED = 2

        /** The contestant stream id while no contestant is on stream. */
        const val NO_CONTESTANT = -1
    }

    /** [HEART_BREAK_NONE], [HEART_BREAK_RUNNING] or [HEART_BREAK_ENDED]. */
    var heartBreakAnimationStatus: Int = HEART_BREAK_NONE

    /** True from the game's start to its end. */
    var isNextDateActivated: Boolean = false
        protected set

    var activeGameFeatures: NextDateActiveGameFeatures = NextDateActiveGameFeatures(false, false, false)
        protected set

    /** The stream client id of the contestant on stream, [NO_CONTESTANT] while there is none. */
    var currentContestantStreamId: Int = NO_CONTESTANT
        protected set

    open fun startNextDateGame() {
        isNextDateActivated = true
    }

    open fun endNextDateGame() {
        isNextDateActivated = false
        currentContestantStreamId = NO_CONTESTANT
    }

    open fun onContestantStart(message: NextDateContestantStartMessage) {
        currentContestantStreamId = message.data.streamClientId
    }

    open fun onContestantEnd() {
        currentContestantStreamId = NO_CONTESTANT
    }

    /** The number of users waiting in the game's line changed. */
    abstract fun onQueueUpdate(queueCount: Int)

    /** True while the current user is the contestant on stream. */
    abstract fun isUserActiveStreamContestant(): Boolean

    abstract fun fetchNextDateStatus()

    abstract fun onReportContestantClick(videoId: String?, contestantId: String, reportReason: String)

    abstract fun onBlindDateBlurEnded(broadcastId: String)

    /** True when the helper handled the back press (closed one of its own screens). */
    abstract fun onBackPressed(): Boolean

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    @get:DrawableRes
    abstract val broadcasterInfoBackgroundResId: Int

    @get:DrawableRes
    abstract val broadcasterInfoDecorResId: Int

    @get:DimenRes
    abstract val broadcasterInfoSpaceDimenId: Int
}
