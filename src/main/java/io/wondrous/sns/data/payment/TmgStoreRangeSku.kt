/*
 * Generates numbered store SKUs from one template and an inclusive integer range.
 */
package io.wondrous.sns.data.payment

import io.wondrous.sns.data.model.payments.StoreSku

data class TmgStoreRangeSku(private val template: String, private val start: Int, private val end: Int): StoreSku {
    companion object {
        private const val PLACEHOLDER = "<range>"
    }

    init {
        // check throws IllegalStateException at construction if the template lacks the
        // placeholder.
        check(template.contains(PLACEHOLDER))
    }

    override fun skus(): Sequence<String> {
        // The sequence is lazy; e.g. "coins_<range>" with 1..3 gives coins_1, coins_2 and coins_3,
        // while start greater than end gives none.
        return (start..end).asSequence().map { template.replace(PLACEHOLDER, it.toString()) }
    }
}
