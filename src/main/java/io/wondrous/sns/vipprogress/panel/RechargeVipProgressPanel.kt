/*
 * Supplies a VIP progress fragment as the custom panel of a recharge screen.
 * createFragmentAttachListener returns a listener that, whenever a RechargeCustomPanelView
 * fragment attaches, gives it a new provider holding the same appDefinition. The provider's
 * inflateCustomPanelView asks the navigator extension found from the container's context for a
 * panel fragment and adds it into that container.
 */
package io.wondrous.sns.vipprogress.panel

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import io.wondrous.sns.data.model.AppDefinition
import io.wondrous.sns.recharge.RechargeCustomPanelView
import sns.vip.nav.SnsVipProgressNavigatorExtension
import sns.vip.nav.VipProgressParams

class RechargeVipProgressPanel @JvmOverloads constructor(
    private val appDefinition: AppDefinition? = null
) : RechargeCustomPanelView.Provider {

    override fun inflateCustomPanelView(fm: FragmentManager, container: ViewGroup) {
        val context = container.context
        // If the context yields no extension, or the extension returns no fragment, the safe calls
        // stop the chain, so no transaction is started and nothing is added.
        SnsVipProgressNavigatorExtension.from(context)
            ?.createToVipProgressPanel(context, fm, VipProgressParams(appDefinition))
            ?.also { fragment ->
                val transition = fm.beginTransaction()
                transition.add(container.id, fragment, null)
                transition.commit()
            }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createFragmentAttachListener(appDefinition: AppDefinition? = null): FragmentOnAttachListener {
            return FragmentOnAttachListener { fm, fragment -> onFragmentAttached(appDefinition, fm, fragment) }
        }

        private fun onFragmentAttached(appDefinition: AppDefinition?, fm: FragmentManager, fragment: Fragment) {
            if (fragment is RechargeCustomPanelView) {
                fragment.setCustomPanelViewProvider(RechargeVipProgressPanel(appDefinition))
            }
        }
    }
}
