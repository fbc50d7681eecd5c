/*
 * Long-pressing flips between the rule text and the vote counts, then reapplies visibility.
 */
package io.wondrous.sns.ui.widgets

import android.view.View

class ToggleRuleInfoLongClickListener(private val widget: SnsPollWidget) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        widget.showRuleInfo = !widget.showRuleInfo
        widget.updateVisibility()
        return true
    }
}
