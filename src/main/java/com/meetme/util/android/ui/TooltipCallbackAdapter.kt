/*
 * Implements Tooltip.Callback by forwarding each of its four events to the matching constructor
 * lambda, each defaulting to a no-op. A caller passes only the handlers it needs, for example by
 * name.
 */
package com.meetme.util.android.ui

import it.sephiroth.android.library.tooltip.Tooltip

/**
 * A tooltip callback made of lambdas: each event runs its own, and the ones not given do nothing.
 */
class TooltipCallbackAdapter(
    private val onTooltipClose: (Tooltip.TooltipView, Boolean, Boolean) -> Unit = { _, _, _ -> },
    private val onTooltipShown: (Tooltip.TooltipView) -> Unit = {},
    private val onTooltipHidden: (Tooltip.TooltipView) -> Unit = {},
    private val onTooltipFailed: (Tooltip.TooltipView) -> Unit = {}
) : Tooltip.Callback {

    // Passes fromUser and containsTouch through unchanged.
    override fun onTooltipClose(tooltip: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) =
        onTooltipClose.invoke(tooltip, fromUser, containsTouch)

    override fun onTooltipFailed(tooltip: Tooltip.TooltipView) = onTooltipFailed.invoke(tooltip)

    override fun onTooltipShown(tooltip: Tooltip.TooltipView) = onTooltipShown.invoke(tooltip)

    override fun onTooltipHidden(tooltip: Tooltip.TooltipView) = onTooltipHidden.invoke(tooltip)
}
