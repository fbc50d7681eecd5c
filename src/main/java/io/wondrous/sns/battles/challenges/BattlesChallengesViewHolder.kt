/*
 * Holds the views of one challenge row, looked up once by id when the holder is created so that
 * binding code can reuse them for each item.
 */
package io.wondrous.sns.battles.challenges

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sns.core.R

class BattlesChallengesViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Each lookup casts to the declared type, so each id must name a view of that kind in the row
     * layout, or building the holder fails.
     */
    val winStreak: TextView = view.findViewById(R.id.sns_challenger_wins)
    val duration: TextView = view.findViewById(R.id.sns_challenger_duration)
    val rejectChallenge: View = view.findViewById(R.id.sns_challenge_reject)
    val acceptChallenge: View = view.findViewById(R.id.sns_challenge_accept)
    val name: TextView = view.findViewById(R.id.sns_challenger_name)
    val tag: TextView = view.findViewById(R.id.sns_battle_tag)
    val photo: ImageView = view.findViewById(R.id.sns_challenger_profilePhoto)
    val topStreamerBadge: View = view.findViewById(R.id.sns_challenger_top_streamer_badge)
    /**
     * Only the gifter badge is typed as an image, so code can set a picture on it, while the
     * streamer badge can only be shown or hidden.
     */
    val topGifterBadge: ImageView = view.findViewById(R.id.sns_challenger_top_gifter_badge)
    val challengerContainer: ViewGroup = view.findViewById(R.id.sns_challenger_container)
}
