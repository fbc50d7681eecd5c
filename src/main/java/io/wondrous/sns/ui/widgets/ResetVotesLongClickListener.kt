/*
 * Long-pressing the view zeroes both stored vote counters of the poll widget, redraws it, and
 * consumes the event.
 */
package io.wondrous.sns.ui.widgets

import android.view.View

class ResetVotesLongClickListener(private val widget: SnsPollWidget) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        widget.optionACount = 0
        widget.optionBCount = 0
        widget.updateVotes(0, 0)
        return true
    }
}
