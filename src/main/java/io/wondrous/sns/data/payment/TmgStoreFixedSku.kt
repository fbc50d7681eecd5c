/*
 * A store SKU that always yields exactly one identifier: the wrapped value.
 */
package io.wondrous.sns.data.payment

import io.wondrous.sns.data.model.payments.StoreSku

data class TmgStoreFixedSku(private val value: String): StoreSku {
    override fun skus(): Sequence<String> {
        return sequenceOf(value)
    }
}
