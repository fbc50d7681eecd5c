package sns.payments.purchase.flow.google.storage

import android.content.SharedPreferences

/**
 * Keeps the ids of the orders that were authorized for a purchase and not yet settled, so that
 * they outlive the screen and the process that started them.
 */
class OrderIdsStorage(private val preferences: SharedPreferences) {

    fun orderIds(): Set<String> = preferences.getStringSet(KEY_ORDER_IDS, null)?.toSet() ?: emptySet()

    fun add(orderId: String) {
        preferences.edit().putStringSet(KEY_ORDER_IDS, orderIds() + orderId).apply()
    }

    fun remove(orderId: String) {
        preferences.edit().putStringSet(KEY_ORDER_IDS, orderIds() - orderId).apply()
    }

    private companion object {
        const val KEY_ORDER_IDS = "order_ids"
    }
}
