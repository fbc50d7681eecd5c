/*
 * Empty-state panel for the date night list that inflates its own layout, binds its child views
 * and forwards play and learn-more taps to one listener set by the host. The host then calls
 * updateViewOnEventState with an event status, or pausedFeatureView, to switch the title, message
 * and artwork. Those calls also decide whether the subtitle, play button and confetti are visible.
 * Both update paths write the same views, so whichever runs last decides what is on screen.
 */
package io.wondrous.sns.nextdate.datenight

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meetme.util.android.Views

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.util.extensions.inflate

import java.util.Date

class DateNightEmptyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the two tappable views; the view keeps at most one implementation at a time.
     */
    interface DateNightEmptyViewClickListener {
        fun onPlayClicked()
        fun onLearnMoreClicked()
    }

    private lateinit var playBtn: Button
    private lateinit var title: TextView
    private lateinit var subTitle: TextView
    private lateinit var message: TextView
    private lateinit var confettiImageView: ImageView
    private lateinit var peopleImageView: ImageView

    /**
     * Stays null until setListener is called; taps before then are dropped by the safe calls.
     */
    private var listener: DateNightEmptyViewClickListener? = null

    /**
     * All views are bound here, so the lateinit fields are set before any update method can read
     * them.
     */
    init {
        inflate(R.layout.sns_date_night_empty_view, attachToRoot = true)
        playBtn = findViewById(R.id.sns_dn_empty_view_play_btn)
        title = findViewById(R.id.sns_dn_empty_view_title)
        subTitle = findViewById(R.id.sns_dn_empty_view_subtitle)
        message = findViewById(R.id.sns_dn_empty_view_message)
        confettiImageView = findViewById(R.id.sns_dn_empty_view_confetti_iv)
        peopleImageView = findViewById(R.id.sns_dn_empty_view_people_iv)


        // The learn-more view is not kept in a field; its handler reads listener at tap time, so a
        // later setListener still takes effect.
        findViewById<TextView>(R.id.sns_dn_empty_view_learn_more)
                .setOnClickListener { listener?.onLearnMoreClicked() }

        playBtn.setOnClickListener {
            listener?.onPlayClicked()
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setListener(listener: DateNightEmptyViewClickListener) {
        this.listener = listener
    }

    /**
     * Shows only the time of day, formatted for the device locale, for example 20:00 or 8:00 PM.
     */
    private fun getFormattedTime(timestamp: Long) =
            DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME)

    fun updateViewOnEventState(event: SnsDateNightEventStatus) {
        val startDate = event.startDate
        val endDate = event.endDate

        // For an active event the message is filled with the end time; if endDate is null the let
        // yields null and the message text is cleared.
        if (event.isActive) {
            title.text = resources.getString(R.string.sns_date_night_active_empty_view_title)
            message.text = endDate?.let {
                String.format(resources.getString(R.string.sns_date_night_active_empty_view_message),
                        DateUtils.formatDateTime(context, endDate, DateUtils.FORMAT_SHOW_TIME))
            }
            peopleImageView.setImageResource(R.drawable.sns_dn_people_celebrate)
        } else {
            // Both ends are needed to build time text; if either is missing, the no-games texts
            // are used.
            if (startDate != null && endDate != null) {
                // Same day: one formatted range; otherwise both times separately
                val timeText =
                        if (io.wondrous.sns.util.DateUtils.isSameDay(Date(startDate), Date(endDate))) {
                            DateUtils.formatDateRange(context, startDate,
                                    endDate, DateUtils.FORMAT_SHOW_TIME)
                        } else {
                            "${getFormattedTime(startDate)} - ${getFormattedTime(endDate)}"
                        }
                // The start day picks the title: today uses the today string, and a start whose
                // time minus one day falls today uses tomorrow (tomorrow 20:00 minus 24h is today
                // 20:00). Any other start, past ones included, shows the weekday name plus the
                // time text.
                title.text = when {
                    DateUtils.isToday(startDate) -> resources.getString(R.string.sns_date_night_inactive_empty_view_today_game_title,
                            timeText)
                    DateUtils.isToday(startDate - DateUtils.DAY_IN_MILLIS) -> resources
                            .getString(R.string.sns_date_night_inactive_empty_view_tomorrow_game_title, timeText)
                    else -> resources.getString(R.string.sns_date_night_inactive_empty_view_future_game_title,
                            DateUtils.formatDateTime(context, startDate, DateUtils.FORMAT_SHOW_WEEKDAY),
                            timeText)
                }
                message.text = resources.getString(R.string.sns_date_night_inactive_empty_view_future_game_message)
            } else {
                title.text = resources.getString(R.string.sns_date_night_inactive_empty_view_no_games_title)
                message.text = resources.getString(R.string.sns_date_night_inactive_empty_view_no_games_message)
            }
            peopleImageView.setImageResource(R.drawable.sns_dn_graph_tunein)
        }

        // For inactive events this hides the subtitle, play button and confetti, matching
        // pausedFeatureView.
        Views.setVisible(event.isActive, subTitle, playBtn, confettiImageView)
    }

    /**
     * Uses fixed paused texts and the same artwork as the inactive state, without reading any
     * event.
     */
    fun pausedFeatureView() {
        Views.setVisible(false, subTitle, playBtn, confettiImageView)
        title.text = resources.getString(R.string.sns_date_night_paused_empty_view_title)
        message.text = resources.getString(R.string.sns_date_night_paused_empty_view_message)
        peopleImageView.setImageResource(R.drawable.sns_dn_graph_tunein)
    }
}
