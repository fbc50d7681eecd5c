package sns.economy.usecase

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.RechargeCustomization

/**
 * Reads the recharge customization out of the economy config.
 */
internal val customizationMapper = Function<EconomyConfig, RechargeCustomization> { it.rechargeCustomization }
