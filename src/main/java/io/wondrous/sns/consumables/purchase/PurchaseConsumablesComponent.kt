/*
 * Dependency graph entry point that fills the dialog's injected fields.
 */
package io.wondrous.sns.consumables.purchase

internal interface PurchaseConsumablesComponent {
    fun inject(fragment: PurchaseConsumablesDialogFragment)
}
