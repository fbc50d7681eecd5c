package sns.payments.offers.tooltips

import io.reactivex.Observable
import io.wondrous.sns.data.model.payments.TooltipInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import io.reactivex.schedulers.Schedulers
import sns.live.economy.GiftMenuTooltipExtension
import sns.live.ext.tooltip.TooltipRequest
import sns.rxjava.log.logOnEach

/**
 * Gift menu extension that offers a tooltip on the recharge button, timed against both the stream
 * tooltip's and the menu tooltip's last-shown times. Offer updates and both times are combined,
 * and each value with tooltip info becomes one request. Unlike the gift button, there is no error
 * fallback here, so an error from any of the three sources reaches the subscriber.
 */
internal class RechargeButtonTooltipExtension @Inject constructor(
    private val useCase: OfferTooltipProductsUseCase
) : GiftMenuTooltipExtension() {

    override fun onTooltipShown(id: String) {
        val now = Schedulers.computation().now(TimeUnit.MILLISECONDS)
        useCase.updateLastTimeProductMenuOfferShownMs(now)
        // Stamping the stream time too restarts the gift button tooltip's cooldown, since that
        // extension reads the same value.
        useCase.updateLastTimeStreamOfferShownMs(now)
    }

    override fun tooltipRequest(): Observable<TooltipRequest> {
        return Observable.combineLatest(
            useCase.offerUpdates,
            useCase.lastTimeStreamOfferShownMs(),
            useCase.lastTimeProductMenuOfferShownMs()
        ) { promotions, stream, menu -> Triple(promotions, stream, menu) }
            .logOnEach("sns-offers", "Recharge Button Promo Updates")
            .switchMap { (promotions, stream, menu) ->
                val tooltipInfo = promotions.tooltipInfo
                if (tooltipInfo == null) {
                    Observable.empty<TooltipRequest>()
                } else {
                    Observable.just(
                        TooltipRequest.builder(TOOLTIP_ID)
                            .message(tooltipInfo.text)
                            .showDelay(calculateDelay(tooltipInfo, stream, menu))
                            .build()
                    )
                }
            }.logOnEach("sns-offers", "Recharge Button Tooltip Request")
    }

    private fun calculateDelay(
        tooltipInfo: TooltipInfo,
        streamTimeStamp: Long,
        menuTimeStamp: Long
    ): Long {
        val now = Schedulers.computation().now(TimeUnit.MILLISECONDS)
        // No check for a missing time: a stamp of 0 makes both values hugely negative, so the
        // branches below fall to showDelayMs or 0.
        var menuTime = tooltipInfo.cooldownMs - (now - menuTimeStamp)
        var streamTime = tooltipInfo.cooldownMs - (now - streamTimeStamp)
        // While the stream tooltip may still be on screen, only the remaining menu cooldown
        // applies, without showDelayMs; for example cooldown 60000 ms, autoDismiss 10000 ms,
        // stream shown 3000 ms ago and menu shown 50000 ms ago give 10000 ms.
        return if ((streamTimeStamp + tooltipInfo.autoDismissMs) > now) {
            max(menuTime, 0L)
        } else {
            // A running stream cooldown wins: stream shown 30000 ms ago with cooldown 60000 ms and
            // showDelay 5000 ms gives 30000 ms.
            if (streamTime > 0) {
                streamTime = max(streamTime, tooltipInfo.showDelayMs)
                streamTime
            } else {
                // Otherwise the menu cooldown applies, raised to at least showDelayMs.
                menuTime = max(menuTime, tooltipInfo.showDelayMs)
                menuTime
            }
        }
    }

    companion object {
        /**
         * Passed to the request builder as this tooltip's id.
         */
        private const val TOOLTIP_ID = "economy-gift-menu-tooltip"
    }
}
