/*
 * Declares the app events the loggers hear. The set is the same as AdjustLogger's without
 * onVipPurchased, and adds VIP join and purchase steps plus, through TaggedEventsRechargeLogger,
 * recharge menu open and close. The types show what may be null: gender, the ethnicity arrays and
 * each array element.
 */
package com.obbevio.util.analytics.loggers.adjust

import com.obbevio.api.v1.model.CurrencyProduct
import com.obbevio.api.v1.model.Gender
import com.obbevio.api.v1.model.Pinchpoint
import com.obbevio.api.v1.model.Product
import com.obbevio.api.v1.model.Profile

/**
 * The app events that the marketing and analytics loggers are told about.
 */
interface TaggedEventsLogger : TaggedEventsRechargeLogger {
    fun onAppOpened()

    fun onBroadcastJoined()

    fun onBroadcastStarted()

    fun onChatSent()

    fun onDiamondsBalanceUpdated(currentBalance: Long)

    fun onEthnicitiesUpdate(oldValues: Array<String?>?, newValues: Array<String?>?)

    fun onGiftSent()

    fun onLogin()

    fun onProductPurchased(product: CurrencyProduct)

    fun onProfileLoaded(profile: Profile)

    fun onProfilePicUploaded()

    fun onSignedUp(userId: String, gender: Gender?, ethnicities: Array<String?>?)

    fun onSignedUpWithGenderUnknown()

    fun onVipJoinFinish()

    fun onVipJoinStart(pinchpoint: Pinchpoint)

    /**
     * A completed purchase carries the Google order id; a failed one carries only the product.
     */
    fun onVipPurchaseCompleted(product: Product, googleOrderId: String)

    fun onVipPurchaseFailed(product: Product)

    fun onVipPurchaseStart(product: Product)
}
