package sns.live.ext.tooltip

import android.content.Context
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import sns.plugins.SnsPluginExtensionDescriptor
import sns.plugins.requirePluginRegistry

/**
 * All the extensions registered for [descriptor] as one: their requests merged, each show request
 * passed on after its delay, and a shown tooltip reported to all of them.
 */
class CompositeTooltipExtension<T : TooltipExtension>(
    private val context: Context,
    private val descriptor: SnsPluginExtensionDescriptor<T>
) {

    private fun extensions(): Collection<T> = requirePluginRegistry(context).getExtensions(descriptor)

    /**
     * The extensions are looked up on each subscription. A newer request of an extension drops
     * its request still waiting for its delay.
     */
    val requests: Observable<TooltipRequest> = Observable.defer {
        Observable.merge(extensions().map { extension ->
            extension.tooltipRequest().switchMap { request ->
                if (request is TooltipRequest.TooltipShowRequest && request.showDelayMs > 0) {
                    Observable.timer(request.showDelayMs, TimeUnit.MILLISECONDS).map { request }
                } else {
                    Observable.just(request)
                }
            }
        })
    }

    fun onTooltipShown(id: String) {
        extensions().forEach { it.onTooltipShown(id) }
    }
}
