package io.wondrous.sns.data.economy.purchases

import android.content.Context
import io.wondrous.sns.data.model.PurchaseInfo
import java.io.File
import javax.inject.Inject

/**
 * Keeps the latest purchase in a file of the app's files folder: the purchase time in epoch
 * milliseconds, as text.
 */
class TmgLocalPurchasePersistenceLayerFileImpl @Inject constructor(
    context: Context
) : TmgLocalPurchaseInfoPersistenceLayer {

    private val file = File(context.filesDir, FILE_NAME)

    override fun latestPurchase(): PurchaseInfo? =
        file.takeIf { it.exists() }
            ?.readText()
            ?.trim()
            ?.toLongOrNull()
            ?.let { PurchaseInfo(it) }

    companion object {
        const val FILE_NAME = "sns_latest_purchase"
    }
}
