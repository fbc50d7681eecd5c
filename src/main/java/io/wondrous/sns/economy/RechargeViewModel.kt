package io.wondrous.sns.economy

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.ModeColors
import io.wondrous.sns.data.config.RechargeScreenHeaderTitle
import javax.inject.Inject

/**
 * The recharge screen's model, over the config repository its factory gives.
 */
class RechargeViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * The title over the recharge screen, from the economy config.
     */
    val rechargeScreenHeaderTitle: Observable<RechargeScreenHeaderTitle> =
        configRepository.economyConfig.map { it.rechargeScreenHeaderTitle }

    /** Whether the balance on the recharge screen is highlighted. */
    fun getCustomizationEnabled(): Observable<Boolean> =
        configRepository.economyConfig.map { it.rechargeCustomization.enabled }

    /** The highlight colors of the balance, for the light and the dark theme. */
    fun getCustomizationColors(): Observable<ModeColors> =
        configRepository.economyConfig.map { it.rechargeCustomization.colors }
}
