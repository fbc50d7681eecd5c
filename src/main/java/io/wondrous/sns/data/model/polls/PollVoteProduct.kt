/*
 * A vote product that pairs a purchase price and currency with an exchange price and currency.
 */
package io.wondrous.sns.data.model.polls

data class PollVoteProduct(val productId: String, val purchasePrice: Float, val purchaseCurrency: String, val exchangePrice: Float, val exchangeCurrency: String)
