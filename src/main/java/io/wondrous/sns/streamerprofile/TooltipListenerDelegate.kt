package io.wondrous.sns.streamerprofile

import com.meetme.util.android.ui.TooltipHelper
import tooltip.TooltipCallback
import tooltip.TooltipView

/**
 * Reports a shown tooltip to the view model. The fail, hide and close callbacks go straight to the
 * helper.
 */
internal class TooltipListenerDelegate(
    private val helper: TooltipHelper,
    private val fragment: StreamerProfileFragment
) : TooltipCallback {

    override fun onTooltipShown(view: TooltipView) {
        fragment.viewModel.onNotificationsIconTooltipShown()
    }

    override fun onTooltipFailed(view: TooltipView) {
        helper.onTooltipFailed(view)
    }

    override fun onTooltipHidden(view: TooltipView) {
        helper.onTooltipHidden(view)
    }

    override fun onTooltipClose(view: TooltipView, fromUser: Boolean, containsTouch: Boolean) {
        helper.onTooltipClose(view, fromUser, containsTouch)
    }
}
