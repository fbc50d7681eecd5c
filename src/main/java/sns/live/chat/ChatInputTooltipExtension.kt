/*
 * Base class for plugin extensions that supply chat input tooltips; the plugin registry finds them
 * through Descriptor.
 */
package sns.live.chat

import sns.live.ext.tooltip.TooltipExtension
import sns.plugins.SnsPluginExtensionDescriptor

/**
 * Tooltips shown on the chat input.
 */
abstract class ChatInputTooltipExtension : TooltipExtension {

    /**
     * Does nothing by default; a subclass overrides it to react.
     */
    override fun onTooltipShown(id: String) {
    }

    object Descriptor : SnsPluginExtensionDescriptor<ChatInputTooltipExtension>(ChatInputTooltipExtension::class.java)
}
