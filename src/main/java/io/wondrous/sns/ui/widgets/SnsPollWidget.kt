/*
 * A two-option poll view inflates its layout and shows a split score bar, vote-count labels and
 * percentages. Tapping an option raises that option's counter and calls updateVotes, which
 * refreshes the bar, labels and percentages. The counters are public, so outside listeners can
 * rewrite them too. showRuleInfo switches between a rule-text label and the two count labels, but
 * the switch only takes effect when updateVisibility runs. bindPoll fills the title, option texts
 * and rule text from a Poll.
 */
package io.wondrous.sns.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meetme.util.android.ui.OutlineTextView
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.ui.views.SnsPollScorebarView
import io.wondrous.sns.util.extensions.inflateLayout

class SnsPollWidget @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var optionACount = 0
    var optionBCount = 0

    var showRuleInfo = true

    /**
     * The layout is inflated first so that initialize can find the child views.
     */
    init {
        inflateLayout(this, R.layout.sns_poll_widget)
        initialize()
    }

    fun updateVotes(a: Int, b: Int) {
        (findViewById<SnsPollScorebarView>(R.id.sns_poll_rating_bar))?.setVotes(a, b)

        findViewById<TextView>(R.id.sns_poll_count_option_a)?.text =
            context.resources.getQuantityString(R.plurals.sns_polls_votes, a, a)
        findViewById<TextView>(R.id.sns_poll_count_option_b)?.text =
            context.resources.getQuantityString(R.plurals.sns_polls_votes, b, b)

        val total = b + a
        // The rounded share of A goes to A and B gets the remainder, so the two always sum to 100;
        // for example, a=2 and b=1 give 67 and 33.
        val aPercentage = if (total == 0) 0 else Math.round(100 * a.toFloat() / total)

        // With no votes, the default 50/50 split is shown instead of 0/100.
        if (total == 0) {
            updatePercentages()
        } else {
            updatePercentages(aPercentage, 100 - aPercentage)
        }
    }

    fun onDataLoaded() {

    }

    fun updatePercentages(a: Int = 50, b: Int = 50) {
        findViewById<TextView>(R.id.sns_poll_option_a_percentage)?.text = "$a %"
        findViewById<TextView>(R.id.sns_poll_option_b_percentage)?.text = "$b %"
    }

    fun resetCounts() {
        findViewById<TextView>(R.id.sns_poll_count_option_a)?.text =
            context.resources.getQuantityString(R.plurals.sns_polls_votes, 0, 0)
        findViewById<TextView>(R.id.sns_poll_count_option_b)?.text =
            context.resources.getQuantityString(R.plurals.sns_polls_votes, 0, 0)

        // The rule text uses a fixed count of 5 until bindPoll supplies poll.ruleCount.
        findViewById<OutlineTextView>(R.id.sns_poll_rule_info)?.text =
            context.resources.getQuantityString(R.plurals.sns_polls_rule_info, 5, 5)
    }

    fun bindOptionClicks() {
        findViewById<LinearLayout>(R.id.sns_poll_option_a)?.setOnClickListener {
            // Pre-increment stores the new count and passes it on in the same step.
            updateVotes(++optionACount, optionBCount)
        }
        findViewById<LinearLayout>(R.id.sns_poll_option_b)?.setOnClickListener {
            updateVotes(optionACount, ++optionBCount)
        }
    }

    /**
     * Ends with updatePercentages, so the widget starts at 50/50.
     */
    fun initialize() {
        updateVisibility()
        resetCounts()
        bindOptionClicks()
        onDataLoaded()
        updatePercentages()
    }

    fun updateVisibility() {
        // The rule label and the count labels are never visible together.
        findViewById<OutlineTextView>(R.id.sns_poll_rule_info)?.visibility =
            if (showRuleInfo) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.sns_poll_count_option_a)?.visibility =
            if (showRuleInfo) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.sns_poll_count_option_b)?.visibility =
            if (showRuleInfo) View.GONE else View.VISIBLE
    }

    fun bindPoll(poll: Poll, showRuleInfo: Boolean) {
        this.showRuleInfo = showRuleInfo
        updateVisibility()

        findViewById<OutlineTextView>(R.id.sns_poll_title)?.text = poll.title
        // Options must hold at least two entries, or indexing throws.
        findViewById<TextView>(R.id.sns_poll_option_a_text)?.text = poll.options[0].text
        findViewById<TextView>(R.id.sns_poll_option_b_text)?.text = poll.options[1].text

        findViewById<OutlineTextView>(R.id.sns_poll_rule_info)?.text =
            context.resources.getQuantityString(R.plurals.sns_polls_rule_info, poll.ruleCount, poll.ruleCount)
    }

    companion object
}
