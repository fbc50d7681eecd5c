/*
 * Carries one flag for whether favorites can be managed from the favorites tab.
 */
package io.wondrous.sns.data.config

data class FavoritesManagementConfig(
    val managementOnFavoritesTabEnabled: Boolean
)
