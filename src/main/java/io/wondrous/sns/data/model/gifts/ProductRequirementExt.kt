/*
 * Decides whether a product has requirements and whether an inventory fails them. Each known
 * requirement is checked against the products the user has purchased.
 */
package io.wondrous.sns.data.model.gifts

import io.wondrous.sns.data.model.UserInventory

private fun ProductTargetRequirements.isEmpty(): Boolean =
    all.isEmpty() && any.isEmpty() && none.isEmpty()

/**
 * Whether the purchaser or the recipient must meet anything.
 */
fun ProductRequirements?.hasRequirements(): Boolean =
    this != null && !(self.isEmpty() && target.isEmpty())

/**
 * Both known kinds check whether their sku was purchased. An unknown kind is never met, so it
 * locks in all, does not help in any, and never locks in none.
 */
private fun ProductRequirement.isMetBy(inventory: UserInventory): Boolean = when (this) {
    is SubscriptionProductRequirement -> inventory.hasPurchased(sku)
    is InventoryProductRequirement -> inventory.hasPurchased(sku)
    is UnknownProductRequirement -> false
}

/**
 * Whether [inventory] fails these requirements.
 */
fun ProductTargetRequirements.isLocked(inventory: UserInventory): Boolean =
    !all.all { it.isMetBy(inventory) } ||
        (any.isNotEmpty() && any.none { it.isMetBy(inventory) }) ||
        none.any { it.isMetBy(inventory) }
