/*
 * Translates Google Play Billing client objects into the library's own Sns types and back.
 * Failures become SnsBillingException subclasses chosen by response code, product details and
 * purchases become SnsProductDetails and SnsPurchase, and product types map in both directions.
 * Product conversion first resolves the product type string with toTmgSkuType. It then descends
 * through offer details, pricing phases and recurrence modes via the private helpers at the
 * bottom. Several conversions throw instead of falling back when input is missing or unrecognised,
 * so callers must expect exceptions from these mapping calls.
 */
package sns.payments.google.billing6.internal.converter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import sns.payments.google.billing.SnsBillingException
import sns.payments.google.billing.SnsPricingPhase
import sns.payments.google.billing.SnsProductDetails
import sns.payments.google.billing.SnsPurchase
import sns.payments.google.billing.SnsRecurrenceMode
import sns.payments.google.billing.SnsSkuType
import sns.payments.google.billing.SnsStartPurchaseParams
import sns.payments.google.billing.SnsSubscriptionOfferDetails
import sns.payments.google.billing6.internal.rx.BillingResultException

/**
 * Each exception keeps the client's debug message and the optional purchase params. Only six
 * response codes get a dedicated subclass. Any other code goes to Unknown with the number
 * appended: a debug message "x" with code 99 yields "x, errorCode=99".
 */
fun BillingResultException.toTmgException(params: SnsStartPurchaseParams?): SnsBillingException {
    val result: BillingResult = result
    val message = result.debugMessage

    return when (result.responseCode) {
        BillingClient.BillingResponseCode.USER_CANCELED -> SnsBillingException.UserCancelled(message, params)

        BillingClient.BillingResponseCode.ERROR -> SnsBillingException.Error(message, params)

        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> SnsBillingException.BillingUnavailable(message, params)

        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> SnsBillingException.ItemAlreadyOwned(message, params)

        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> SnsBillingException.ItemUnavailable(message, params)

        BillingClient.BillingResponseCode.NETWORK_ERROR -> SnsBillingException.NetworkError(message, params)

        else -> SnsBillingException.Unknown("$message, errorCode=${result.responseCode}", params)
    }
}

/**
 * The product type string is resolved first, so an unknown type throws before any offer field is
 * read. One-time products need non-null oneTimePurchaseOfferDetails and subscriptions need
 * non-null subscriptionOfferDetails, or the !! operators throw NullPointerException. Subscription
 * offers keep their original order.
 */
fun ProductDetails.toTmgProductDetails(): SnsProductDetails {
    return when (productType.toTmgSkuType()) {
        SnsSkuType.INAPP -> SnsProductDetails.OneTimePurchase(
            productId,
            title,
            description,
            oneTimePurchaseOfferDetails!!.formattedPrice,
            oneTimePurchaseOfferDetails!!.priceAmountMicros,
            oneTimePurchaseOfferDetails!!.priceCurrencyCode
        )

        SnsSkuType.SUBS -> SnsProductDetails.Subscription(
            productId,
            title,
            description,
            subscriptionOfferDetails!!.map { it.toTmgSubscriptionOfferDetails() }
        )
    }
}

fun Purchase.toTmgPurchase(): SnsPurchase {
    // checkNotNull throws IllegalStateException with this message when orderId is null, so
    // conversion fails instead of producing a purchase without an order id.
    val orderId = checkNotNull(this.orderId) { "sns-google-billing-v6 does not support PENDING purchases" }

    return SnsPurchase(
        orderId = orderId,
        packageName = packageName,
        skus = products,
        state = convertState(purchaseState),
        purchaseToken = purchaseToken,
        purchaseTime = purchaseTime,
        signature = signature,
        obfuscatedAccountId = accountIdentifiers?.obfuscatedAccountId,
        developerPayload = developerPayload,
        quantity = quantity,
        acknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
        originalJson = originalJson
    )
}

/**
 * Inverse of toGoogleProductType. The two BillingClient product type strings map to SUBS and
 * INAPP, and any other string throws IllegalStateException via error(), which toTmgProductDetails
 * relies on to reject unknown products.
 */
fun String.toTmgSkuType(): SnsSkuType {
    return when {
        this == BillingClient.ProductType.SUBS -> SnsSkuType.SUBS
        this == BillingClient.ProductType.INAPP -> SnsSkuType.INAPP
        else -> error("Unknown productType=$this")
    }
}

/**
 * This when is exhaustive over the enum with no else branch, so adding a SnsSkuType value stops
 * compilation here until it is mapped.
 */
fun SnsSkuType.toGoogleProductType(): String {
    return when (this) {
        SnsSkuType.INAPP -> BillingClient.ProductType.INAPP
        SnsSkuType.SUBS -> BillingClient.ProductType.SUBS
    }
}

/**
 * The raw state integer maps 1 to PURCHASED and 2 to PENDING. Every other value, including 0,
 * becomes UNSPECIFIED_STATE rather than throwing.
 */
fun convertState(purchaseState: Int): SnsPurchase.State {
    return when (purchaseState) {
        1 -> SnsPurchase.State.PURCHASED
        2 -> SnsPurchase.State.PENDING

        else -> SnsPurchase.State.UNSPECIFIED_STATE
    }
}

/**
 * Copies the offer tags and token and converts every pricing phase in list order, so each offer
 * keeps its phase sequence.
 */
private fun ProductDetails.SubscriptionOfferDetails.toTmgSubscriptionOfferDetails(): SnsSubscriptionOfferDetails {
    return SnsSubscriptionOfferDetails(
        offerTags = offerTags,
        offerToken = offerToken,
        pricingPhases = pricingPhases.pricingPhaseList.map { it.toTmgPricingPhase() }
    )
}

private fun ProductDetails.PricingPhase.toTmgPricingPhase(): SnsPricingPhase =
    SnsPricingPhase(
        priceText = formattedPrice,
        priceAmountMicros = priceAmountMicros,
        currencyCode = priceCurrencyCode,
        billingCycleCount = billingCycleCount,
        billingPeriod = billingPeriod,
        recurrenceMode = recurrenceMode.toTmgRecurrenceMode()
    )

/**
 * Only the three RecurrenceMode constants are accepted. Any other integer throws
 * IllegalStateException, which escapes from toTmgProductDetails for subscriptions.
 */
private fun Int.toTmgRecurrenceMode(): SnsRecurrenceMode =
    when (this) {
        ProductDetails.RecurrenceMode.INFINITE_RECURRING -> SnsRecurrenceMode.INFINITE_RECURRING
        ProductDetails.RecurrenceMode.FINITE_RECURRING -> SnsRecurrenceMode.FINITE_RECURRING
        ProductDetails.RecurrenceMode.NON_RECURRING -> SnsRecurrenceMode.NON_RECURRING
        else -> error("Unsupported recurrence mode")
    }
