/*
 * Implements every TaggedEventsLogger method with an empty body, including the two recharge-menu
 * ones it inherits. The class and its overrides are open, so a subclass overrides just the events
 * it reacts to and inherits no-ops for the rest. A new interface method needs an empty body here
 * too, or every subclass must implement it.
 */
package com.obbevio.util.analytics.loggers.adjust

import com.obbevio.api.v1.model.CurrencyProduct
import com.obbevio.api.v1.model.Gender
import com.obbevio.api.v1.model.Pinchpoint
import com.obbevio.api.v1.model.Product
import com.obbevio.api.v1.model.Profile

import io.wondrous.sns.economy.IRechargeMenuSource

/**
 * A logger that ignores every event; loggers override the ones they need.
 */
open class TaggedEventsLoggerStub : TaggedEventsLogger {
    override fun onAppOpened() {
    }

    override fun onBroadcastJoined() {
    }

    override fun onBroadcastStarted() {
    }

    override fun onChatSent() {
    }

    override fun onDiamondsBalanceUpdated(currentBalance: Long) {
    }

    override fun onEthnicitiesUpdate(oldValues: Array<String?>?, newValues: Array<String?>?) {
    }

    override fun onGiftSent() {
    }

    override fun onLogin() {
    }

    override fun onProductPurchased(product: CurrencyProduct) {
    }

    override fun onProfileLoaded(profile: Profile) {
    }

    override fun onProfilePicUploaded() {
    }

    /**
     * The recharge-menu events come from TaggedEventsRechargeLogger, which TaggedEventsLogger
     * extends, so they must be stubbed here as well.
     */
    override fun onRechargeMenuClosed() {
    }

    override fun onRechargeMenuOpened(source: IRechargeMenuSource) {
    }

    override fun onSignedUp(userId: String, gender: Gender?, ethnicities: Array<String?>?) {
    }

    override fun onSignedUpWithGenderUnknown() {
    }

    override fun onVipJoinFinish() {
    }

    override fun onVipJoinStart(pinchpoint: Pinchpoint) {
    }

    override fun onVipPurchaseCompleted(product: Product, googleOrderId: String) {
    }

    override fun onVipPurchaseFailed(product: Product) {
    }

    override fun onVipPurchaseStart(product: Product) {
    }
}
