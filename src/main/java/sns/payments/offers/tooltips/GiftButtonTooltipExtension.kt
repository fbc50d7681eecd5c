/*
 * Chat input extension that turns offer updates into a tooltip request on the gift button. Offer
 * updates and the stored last-shown time are combined, and each combined value yields one request
 * when the offer carries tooltip info, or nothing when it does not. Showing the tooltip stores the
 * current time, which flows back through lastTimeStreamOfferShownMs and lengthens the next delay
 * while the cooldown lasts.
 */
package sns.payments.offers.tooltips

import io.reactivex.Observable
import io.wondrous.sns.data.model.payments.TooltipInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import io.reactivex.schedulers.Schedulers
import sns.live.chat.ChatInputTooltipExtension
import sns.live.ext.tooltip.TooltipRequest
import sns.rxjava.log.logOnEach

internal class GiftButtonTooltipExtension @Inject constructor(
    private val useCase: OfferTooltipProductsUseCase
) : ChatInputTooltipExtension() {

    override fun onTooltipShown(id: String) {
        when (id) {
            TOOLTIP_ID -> {
                // Taken from the computation scheduler's clock, the same clock calculateDelay
                // reads, so the stored time and later differences come from one clock.
                val now = Schedulers.computation().now(TimeUnit.MILLISECONDS)
                useCase.updateLastTimeStreamOfferShownMs(now)
            }
        }
    }

    override fun tooltipRequest(): Observable<TooltipRequest> {
        // Subscribed on the io scheduler; an upstream error ends the stream quietly instead of
        // reaching the subscriber, and switchMap drops any pending request when a newer value
        // arrives.
        return Observable.combineLatest(
            useCase.offerUpdates,
            useCase.lastTimeStreamOfferShownMs()
        ) { offers, lastShown -> Pair(offers, lastShown) }
            .logOnEach("sns-offers", "Gift button Offer updates")
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Observable.empty())
            .switchMap { (offers, lastShown) ->
                val tooltipInfo = offers.tooltipInfo
                // An offer without tooltip info produces no request.
                if (tooltipInfo == null) {
                    Observable.empty<TooltipRequest>()
                } else {
                    // The delay is clamped to at least 0, so a negative showDelayMs never reaches
                    // the request.
                    Observable.just(
                        TooltipRequest.builder(TOOLTIP_ID)
                            .message(tooltipInfo.text)
                            .showDelay(max(calculateDelay(tooltipInfo, lastShown), 0L))
                            .build()
                    )
                }
            }.logOnEach("sns-offers", "Gift button Tooltip Request")
    }

    private fun calculateDelay(
        tooltipInfo: TooltipInfo,
        lastShownTimestamp: Long
    ): Long {
        // A last-shown time of 0 or below counts as never shown, and only the plain show delay
        // applies.
        return if (lastShownTimestamp > 0) {
            val now = Schedulers.computation().now(TimeUnit.MILLISECONDS)
            // Remaining cooldown; for example cooldown 60000 ms with the tooltip last shown 20000
            // ms ago leaves 40000 ms.
            val adjustedCooldown = tooltipInfo.cooldownMs - (now - lastShownTimestamp)
            // The result is at least showDelayMs: with showDelay 5000 ms the example above gives
            // 40000 ms, and an expired cooldown gives 5000 ms.
            max(adjustedCooldown, tooltipInfo.showDelayMs)
        } else {
            tooltipInfo.showDelayMs
        }
    }

    companion object {
        private const val TOOLTIP_ID = "economy-chat-tooltip"
    }
}
