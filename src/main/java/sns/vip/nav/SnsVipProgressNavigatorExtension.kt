/*
 * Finds, through the context's plugin registry, the extension that builds the VIP progress panel
 * fragment. The nested descriptor is the key the registry is queried with.
 */
package sns.vip.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

abstract class SnsVipProgressNavigatorExtension : SnsPluginExtension {

    /**
     * The result may be null, so callers must handle getting no fragment.
     */
    abstract fun createToVipProgressPanel(context: Context, fm: FragmentManager, params: VipProgressParams): Fragment?

    companion object {

        fun from(context: Context): SnsVipProgressNavigatorExtension? {
            // The first registered extension is used; the result is null when the registry lists
            // none.
            return requirePluginRegistry(context).getExtensions(Descriptor).firstOrNull()
        }
    }

    object Descriptor : SnsPluginExtensionDescriptor<SnsVipProgressNavigatorExtension>(SnsVipProgressNavigatorExtension::class.java)
}
