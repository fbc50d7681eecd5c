package io.wondrous.sns.nextdate.contestant

/**
 * Runs while the love meter button is held: every tick adds one vote, if any are left, moves the
 * meter by one vote's share at once, and reports the votes each time a few have gathered.
 */
class CountingVotesRunnable(
    private val touchListener: NextDateContestantView.LoveMeterTouchListener,
    private val view: NextDateContestantView
) : Runnable {

    override fun run() {
        val preferences = view.loveMeterPreferences
        if (touchListener.currentVotes < preferences.availableVotes) {
            touchListener.currentVotes++
            val progress = (view.currentProgress + preferences.oneVoteInPercents).coerceAtMost(MAX_PROGRESS)
            view.updateLoveMeterProgress(progress, true)
            if (touchListener.currentVotes >= VOTE_BUFFER_SIZE) {
                touchListener.sendVotesToListener(touchListener.currentVotes)
            }
        }
        view.postDelayed(this, VOTE_INTERVAL_MS)
    }

    private companion object {
        const val VOTE_BUFFER_SIZE = 3
        const val VOTE_INTERVAL_MS = 200L
        const val MAX_PROGRESS = 100f
    }
}
