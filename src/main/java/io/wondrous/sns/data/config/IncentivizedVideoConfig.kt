/*
 * Incentivized video rules: days after registration, the lowest gift price, and the tooltip
 * switch.
 */
package io.wondrous.sns.data.config


interface IncentivizedVideoConfig {

    fun getDaysAfterReg(): Int

    fun getGiftMinPrice(): Int

    fun getTooltipEnabled(): Boolean
}
