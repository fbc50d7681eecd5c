/*
 * Base class for plugin extensions that supply gift menu tooltips; the plugin registry finds them
 * through Descriptor.
 */
package sns.live.economy

import sns.live.ext.tooltip.TooltipExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Tooltips shown on the gift menu.
 */
abstract class GiftMenuTooltipExtension : TooltipExtension {

    /**
     * Does nothing by default; a subclass overrides it to react.
     */
    override fun onTooltipShown(id: String) {
    }

    object Descriptor : SnsPluginExtensionDescriptor<GiftMenuTooltipExtension>(GiftMenuTooltipExtension::class.java)
}
