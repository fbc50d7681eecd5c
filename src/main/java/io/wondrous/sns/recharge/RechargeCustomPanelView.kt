package io.wondrous.sns.recharge

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * A recharge screen that shows a panel of the host's own above its products.
 */
interface RechargeCustomPanelView {

    fun setCustomPanelViewProvider(provider: Provider)

    /**
     * Puts the custom panel into the container.
     */
    interface Provider {

        fun inflateCustomPanelView(fm: FragmentManager, container: ViewGroup)
    }
}
