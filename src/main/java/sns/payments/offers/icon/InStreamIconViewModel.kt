package sns.payments.offers.icon

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import sns.payments.data.PaymentProductUpdatesUseCase

/**
 * The view model of the in-stream offers icon, over the config and the payment product updates.
 */
class InStreamIconViewModel(
    private val configRepository: ConfigRepository,
    private val productUpdates: PaymentProductUpdatesUseCase
) : ViewModel()
