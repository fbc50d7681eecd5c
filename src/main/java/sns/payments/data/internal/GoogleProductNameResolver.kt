package sns.payments.data.internal

import io.reactivex.Single

/**
 * Looks up the name that Google Play gives a store sku.
 */
interface GoogleProductNameResolver {
    fun queryProductName(storeSku: String): Single<String>
}
