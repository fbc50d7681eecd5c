package io.wondrous.sns.payments.webviewimpl

import androidx.lifecycle.ViewModel
import io.wondrous.sns.OAuthManager
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.payments.PaymentType

/**
 * View model of the web view payment screen, for the [PaymentType] its fragment was opened with.
 */
class PaymentWebViewViewModel(
    private val configRepository: ConfigRepository,
    private val snsHostEconomy: SnsHostEconomy,
    private val oAuthManager: OAuthManager,
    private val snsEconomyManager: SnsEconomyManager,
    private val paymentType: PaymentType
) : ViewModel()
