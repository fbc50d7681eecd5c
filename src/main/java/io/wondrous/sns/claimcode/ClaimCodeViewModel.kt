package io.wondrous.sns.claimcode

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ClaimCodeRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * View model of the claim code screen, over the claim code repository and the host's economy.
 */
class ClaimCodeViewModel @Inject constructor(
    private val repository: ClaimCodeRepository,
    private val transformer: RxTransformer,
    private val economy: SnsHostEconomy
) : ViewModel()
