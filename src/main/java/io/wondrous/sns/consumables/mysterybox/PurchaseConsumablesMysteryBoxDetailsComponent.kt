/*
 * Injection contract through which the details dialog fragment receives its dependencies.
 */
package io.wondrous.sns.consumables.mysterybox

interface PurchaseConsumablesMysteryBoxDetailsComponent {

    fun inject(fragment: PurchaseConsumablesMysteryBoxDetailsDialogFragment)
}
