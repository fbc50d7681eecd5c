/*
 * Adds a gesture type to a product, forwarding every UnlockableProduct member to delegate.
 */
package io.wondrous.sns.data.model

data class GestureProductData(
    override val type: GestureType,
    private val delegate: UnlockableProduct
) : GestureProduct, UnlockableProduct by delegate
