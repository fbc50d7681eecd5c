package io.wondrous.sns.data.config

/**
 * How the recharge screen is customized: whether the balance is highlighted, and in which colors.
 */
interface RechargeCustomization {

    val enabled: Boolean

    val colors: ModeColors
}
