package sns.live.subs.cancel

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.SnsProfileRepository
import sns.live.subs.data.SubscriptionsRepository
import sns.payments.data.internal.GoogleProductNameResolver

/**
 * View model of the screen that cancels the subscription to a streamer, identified by its user id,
 * at the given subscription tier.
 */
class StreamerSubCancelViewModel(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val paymentsRepository: PaymentsRepository,
    private val profileRepository: SnsProfileRepository,
    val streamerId: String,
    val tier: Int,
    private val productNameResolver: GoogleProductNameResolver
) : ViewModel()
