package io.wondrous.sns.streamerprofile.stats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.text.NumberFormat

/**
 * The streamer's counts on the profile: followers, lifetime diamonds and battle wins. A count
 * stays hidden until it is set.
 */
class StreamerProfileStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val followersView = addCountView()
    private val diamondsView = addCountView()
    private val winsView = addCountView()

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
}
