package io.wondrous.sns.data.model

/**
 * What the current user may do to another user as an admin.
 */
data class SnsLiveAdminConfigs(
    val isAdmin: Boolean = false,
    val isSuperAdmin: Boolean = false,
    val canAdminBan: Boolean = false,
    val canAdminDelete: Boolean = false,
    val showBlockAndReport: Boolean = false,
    val canAdminBlockAndReport: Boolean = false
) {

    /**
     * The same configs, with banning allowed only where [banEnabled] allows it too.
     */
    constructor(configs: SnsLiveAdminConfigs, banEnabled: Boolean) :
        this(
            configs.isAdmin,
            configs.isSuperAdmin,
            configs.canAdminBan && banEnabled,
            configs.canAdminDelete,
            configs.showBlockAndReport,
            configs.canAdminBlockAndReport
        )

    fun canBan(): Boolean = canAdminBan

    fun withCanBanEnabled(banEnabled: Boolean) = SnsLiveAdminConfigs(this, banEnabled)
}
