/*
 * Extensions that push currency balances into SnsEconomy wallets, matched by currency code, and
 * format amounts for display.
 */
package io.wondrous.sns.economy

import android.content.Context
import androidx.annotation.StringRes
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.economy.CurrencyBalance
import java.text.NumberFormat

fun List<Pair<String, Boolean>>.isUpdated(targetCode: String): Boolean {
    return any { it.first == targetCode && it.second }
}

fun SnsEconomy.onTransaction(
    balances: List<CurrencyBalance>,
    transactionAmount: Long,
    currencyCode: String
) {
    // Records per currency whether its wallet accepted the new balance; a missing wallet counts as
    // false.
    val updatedList = balances.map { balance ->
        balance.currencyCode to (getWallet(balance.currencyCode)?.updateBalance(balance) ?: false)
    }

    // The raw transaction amount goes to the target wallet only when no accepted balance for that
    // currency arrived, so an applied balance is not adjusted again.
    if (!updatedList.isUpdated(currencyCode)) {
        getWallet(currencyCode)?.onTransaction(transactionAmount)
    }
}

fun SnsEconomy.updateBalances(balances: List<CurrencyBalance>?) {
    if (!balances.isNullOrEmpty()) {
        balances.forEach { balance ->
            getWallet(balance.currencyCode)?.updateBalance(balance)
        }
    } else {
        // A null or empty list carries no balances, so a forced update is requested instead.
        forceUpdate()
    }
}

/**
 * The amount formatted with [format], followed by the currency name ([currencyName], a string
 * resource).
 */
fun CurrencyAmount.formatExchangeValue(
    format: NumberFormat,
    context: Context,
    @StringRes currencyName: Int
): String = "${format.format(amount.toDouble())} ${context.getString(currencyName)}"
