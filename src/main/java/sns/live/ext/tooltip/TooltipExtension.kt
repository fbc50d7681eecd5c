package sns.live.ext.tooltip

import io.reactivex.Observable
import sns.plugins.SnsPluginExtension

/**
 * A plugin extension that asks for tooltips and hears when the one it asked for was shown.
 */
interface TooltipExtension : SnsPluginExtension {

    fun tooltipRequest(): Observable<TooltipRequest>

    fun onTooltipShown(id: String)
}
