/*
 * Fans every analytics event out to each logger in the injected set, so callers report an event
 * once and all registered loggers receive it. Each override calls the same method on every member
 * with the arguments unchanged, in the set's iteration order. The class keeps no state besides the
 * set, and an empty set makes every call a no-op. If one logger throws, the exception leaves the
 * loop and loggers later in the iteration are not called for that event.
 */
package com.obbevio.util.analytics.loggers.adjust

import com.obbevio.api.v1.model.CurrencyProduct
import com.obbevio.api.v1.model.Gender
import com.obbevio.api.v1.model.Pinchpoint
import com.obbevio.api.v1.model.Product
import com.obbevio.api.v1.model.Profile

import io.wondrous.sns.economy.IRechargeMenuSource

/**
 * Because loggers is a Set, loggers that compare equal are held once, so each distinct logger
 * receives a given event exactly once.
 */
class CompositeTaggedEventsLogger(private val loggers: Set<TaggedEventsLogger>) : TaggedEventsLogger {

    override fun onAppOpened() {
        loggers.forEach {
            it.onAppOpened()
        }
    }

    override fun onBroadcastJoined() {
        loggers.forEach {
            it.onBroadcastJoined()
        }
    }

    override fun onBroadcastStarted() {
        loggers.forEach {
            it.onBroadcastStarted()
        }
    }

    override fun onChatSent() {
        loggers.forEach {
            it.onChatSent()
        }
    }

    override fun onDiamondsBalanceUpdated(currentBalance: Long) {
        loggers.forEach {
            it.onDiamondsBalanceUpdated(currentBalance)
        }
    }

    /**
     * The arrays are passed by reference to every logger in turn, so a change one logger makes to
     * an array is seen by the loggers after it.
     */
    override fun onEthnicitiesUpdate(oldValues: Array<String?>?, newValues: Array<String?>?) {
        loggers.forEach {
            it.onEthnicitiesUpdate(oldValues, newValues)
        }
    }

    override fun onGiftSent() {
        loggers.forEach {
            it.onGiftSent()
        }
    }

    override fun onLogin() {
        loggers.forEach {
            it.onLogin()
        }
    }

    override fun onProductPurchased(product: CurrencyProduct) {
        loggers.forEach {
            it.onProductPurchased(product)
        }
    }

    override fun onProfileLoaded(profile: Profile) {
        loggers.forEach {
            it.onProfileLoaded(profile)
        }
    }

    override fun onProfilePicUploaded() {
        loggers.forEach {
            it.onProfilePicUploaded()
        }
    }

    override fun onRechargeMenuClosed() {
        loggers.forEach {
            it.onRechargeMenuClosed()
        }
    }

    override fun onRechargeMenuOpened(source: IRechargeMenuSource) {
        loggers.forEach {
            it.onRechargeMenuOpened(source)
        }
    }

    /**
     * A null gender or null ethnicities value is forwarded as is; any null handling is left to
     * each logger.
     */
    override fun onSignedUp(userId: String, gender: Gender?, ethnicities: Array<String?>?) {
        loggers.forEach {
            it.onSignedUp(userId, gender, ethnicities)
        }
    }

    override fun onSignedUpWithGenderUnknown() {
        loggers.forEach {
            it.onSignedUpWithGenderUnknown()
        }
    }

    override fun onVipJoinFinish() {
        loggers.forEach {
            it.onVipJoinFinish()
        }
    }

    override fun onVipJoinStart(pinchpoint: Pinchpoint) {
        loggers.forEach {
            it.onVipJoinStart(pinchpoint)
        }
    }

    /**
     * googleOrderId is passed through untouched to every logger along with the product.
     */
    override fun onVipPurchaseCompleted(product: Product, googleOrderId: String) {
        loggers.forEach {
            it.onVipPurchaseCompleted(product, googleOrderId)
        }
    }

    override fun onVipPurchaseFailed(product: Product) {
        loggers.forEach {
            it.onVipPurchaseFailed(product)
         }
    }

    override fun onVipPurchaseStart(product: Product) {
        loggers.forEach {
            it.onVipPurchaseStart(product)
        }
    }
}
