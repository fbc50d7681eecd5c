package io.wondrous.sns

import android.content.Context
import android.util.Log
import com.meetme.util.android.ui.TooltipHelper
import it.sephiroth.android.library.tooltip.Tooltip

/**
 * Shows the tooltips given to it one at a time: a tooltip added while another is up waits in line
 * and shows once the one before it is gone. A tooltip whose id is up or waiting already is not
 * added twice. Builders must come from [createTooltipBuilder], so that their tooltips report back
 * here.
 */
open class BaseQueueTooltipsHelper(private val appSpecifics: SnsAppSpecifics) : TooltipHelper() {

    private class QueuedTooltip(
        val id: Int,
        val context: Context,
        val tooltipBuilderCreator: () -> Tooltip.Builder,
        val tooltipCallback: Tooltip.Callback?
    )

    private val queue = ArrayDeque<QueuedTooltip>()

    private var current: QueuedTooltip? = null

    @JvmOverloads
    fun addTooltipToQueue(
        id: Int,
        context: Context,
        tooltipBuilderCreator: () -> Tooltip.Builder,
        tooltipCallback: Tooltip.Callback? = null
    ) {
        if (current?.id == id || queue.any { it.id == id }) return
        queue.addLast(QueuedTooltip(id, context, tooltipBuilderCreator, tooltipCallback))
        showNext()
    }

    override fun hideTooltip(id: Int) {
        queue.removeAll { it.id == id }
        super.hideTooltip(id)
    }

    override fun hideAllTooltips() {
        queue.clear()
        super.hideAllTooltips()
    }

    private fun showNext() {
        if (current != null) return
        val next = queue.removeFirstOrNull() ?: return
        current = next
        if (appSpecifics.isDebugging) {
            Log.d(TAG, "Showing tooltip ${next.id}, ${queue.size} waiting")
        }
        Tooltip.make(next.context, next.tooltipBuilderCreator()).show()
    }

    /**
     * The tooltip that was up is gone: the next one in line shows.
     */
    private fun onGone(tooltip: Tooltip.TooltipView): QueuedTooltip? {
        val gone = current?.takeIf { it.id == tooltip.tooltipId } ?: return null
        current = null
        return gone
    }

    override fun onTooltipShown(tooltip: Tooltip.TooltipView) {
        super.onTooltipShown(tooltip)
        current?.takeIf { it.id == tooltip.tooltipId }?.tooltipCallback?.onTooltipShown(tooltip)
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
        super.onTooltipClose(tooltip, fromUser, containsTouch)
        current?.takeIf { it.id == tooltip.tooltipId }?.tooltipCallback?.onTooltipClose(tooltip, fromUser, containsTouch)
        showNext()
    }

    override fun onTooltipFailed(tooltip: Tooltip.TooltipView) {
        super.onTooltipFailed(tooltip)
        onGone(tooltip)?.tooltipCallback?.onTooltipFailed(tooltip)
        showNext()
    }

    override fun onTooltipHidden(tooltip: Tooltip.TooltipView) {
        super.onTooltipHidden(tooltip)
        onGone(tooltip)?.tooltipCallback?.onTooltipHidden(tooltip)
        showNext()
    }

    private companion object {
        const val TAG = "QueueTooltipsHelper"
    }
}
