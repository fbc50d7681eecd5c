/*
 * Holds the currency icon, balance text and highlight colors shown on the menu.
 */
package io.wondrous.sns.economy

import androidx.annotation.DrawableRes
import io.wondrous.sns.data.config.ModeColors

internal data class BalanceInfo(@DrawableRes val iconResourceId: Int, val formattedBalance: String, val highlight: Boolean, val colors: ModeColors)
