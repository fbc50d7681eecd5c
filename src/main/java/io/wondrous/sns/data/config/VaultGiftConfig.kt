/*
 * Holds two nullable strings for vault gift unlocking, both null by default.
 */
package io.wondrous.sns.data.config

data class VaultGiftConfig(
    val inventoryKeyToUnlockVault: String? = null,
    val keyValueToUnlockVault: String? = null,
)
