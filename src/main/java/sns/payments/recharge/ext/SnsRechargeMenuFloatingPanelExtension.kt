/*
 * Lets a plugin supply a Fragment that is shown as a panel over the recharge menu. The from
 * function looks up extensions registered under Descriptor and returns the first one, or null when
 * none is registered.
 */
package sns.payments.recharge.ext

import android.content.Context
import androidx.fragment.app.Fragment
import sns.plugins.SnsPluginExtension
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

/**
 * Plugin extension that provides a panel floating on top of the recharge menu.
 */
interface SnsRechargeMenuFloatingPanelExtension : SnsPluginExtension {
    companion object {
        fun from(context: Context) =
            requirePluginRegistry(context)
                .getExtensions(Descriptor).firstOrNull() as SnsRechargeMenuFloatingPanelExtension?
    }

    fun createPanel(): Fragment

    object Descriptor : SnsPluginExtensionDescriptor<SnsRechargeMenuFloatingPanelExtension>(
        SnsRechargeMenuFloatingPanelExtension::class.java
    )
}
