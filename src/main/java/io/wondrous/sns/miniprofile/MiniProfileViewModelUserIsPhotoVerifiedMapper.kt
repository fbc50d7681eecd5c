/*
 * Counts a user as photo verified when the inventory holds more than zero of the sku given at
 * construction.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.UserInventory

internal class MiniProfileViewModelUserIsPhotoVerifiedMapper(private val sku: String) : (
    UserInventory
) -> Boolean {
    override fun invoke(
        it: UserInventory
    ): Boolean {
        return it.getQuantity(sku) > 0
    }
}
