package io.wondrous.sns.streamerprofile.stats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.wondrous.sns.levels.view.LevelProfileBadgeView
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource
import java.text.NumberFormat

/**
 * The streamer's counts on the profile: followers, lifetime diamonds and battle wins, and the
 * streamer's level badge with its name. A count, the badge and the name stay hidden until set.
 */
class StreamerProfileStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val followersView = addCountView()
    private val diamondsView = addCountView()
    private val winsView = addCountView()
    private val levelNameView = addCountView()

    /** Made on the first badge, so a profile without levels never builds one. */
    private val levelBadgeView by lazy {
        LevelProfileBadgeView(context).also {
            addView(it, indexOfChild(levelNameView), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    init {
        orientation = HORIZONTAL
    }

    private fun addCountView() = TextView(context).also {
        it.visibility = View.GONE
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun TextView.showCount(count: Long) {
        text = NumberFormat.getIntegerInstance().format(count)
        visibility = View.VISIBLE
    }

    fun setFollowersCount(count: Int) = followersView.showCount(count.toLong())

    fun setDiamondsCount(count: Long) = diamondsView.showCount(count)

    fun setWinsCount(count: Int) = winsView.showCount(count.toLong())

    fun setLevelName(levelName: String) {
        levelNameView.text = levelName
        levelNameView.visibility = View.VISIBLE
    }

    fun showBadge(source: LevelBadgeSource) {
        levelBadgeView.load(source)
    }
}
