/*
 * Groups two nullable SnsLiveAdminConfigs values with the isViewingBouncer flag.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs

data class CombinedAdminConfigs(
    val adminCurrentConfig: SnsLiveAdminConfigs?,
    val adminConfig: SnsLiveAdminConfigs?,
    val isViewingBouncer: Boolean
)
