package sns.economy.usecase

import io.reactivex.functions.BiFunction
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.config.ModeColors
import io.wondrous.sns.data.config.RechargeCustomization
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.economy.BalanceInfo
import io.wondrous.sns.economy.SnsWallet
import java.text.NumberFormat
import sns.core.R

/**
 * Makes the balance shown in a menu from the wallet's balance; the customization has no balance
 * highlight, so the balance is shown plain.
 */
@Suppress("UNUSED_PARAMETER")
internal fun balanceCombiner(wallet: SnsWallet, economyManager: EconomyManager) =
        BiFunction<CurrencyBalance, RechargeCustomization, BalanceInfo> { balance, _ ->
            BalanceInfo(R.drawable.sns_bc_coin_stack, NumberFormat.getIntegerInstance().format(balance.balance), false, ModeColors())
        }
