/*
 * A tooltip callback. Shown events go only to the fragment's view model as the notifications icon
 * tooltip being shown. Failed, hidden and close events pass unchanged to the TooltipHelper.
 */
package io.wondrous.sns.streamerprofile

import com.meetme.util.android.ui.TooltipHelper
import it.sephiroth.android.library.tooltip.Tooltip

internal class TooltipListenerDelegate(
    private val helper: TooltipHelper,
    private val fragment: StreamerProfileFragment
) : Tooltip.Callback {

    override fun onTooltipShown(view: Tooltip.TooltipView) {
        fragment.viewModel.onNotificationsIconTooltipShown()
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
        helper.onTooltipFailed(view)
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView) {
        helper.onTooltipHidden(view)
    }

    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
        helper.onTooltipClose(view, fromUser, containsTouch)
    }
}
