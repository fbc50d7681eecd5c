package io.wondrous.sns.data.model

/**
 * The confirmation of an in-app purchase. Its fields come with the code that sends one; none
 * does yet.
 */
class SnsIapPurchaseConfirmRequest
