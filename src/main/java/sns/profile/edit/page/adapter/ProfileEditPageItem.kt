package sns.profile.edit.page.adapter

import java.io.Serializable

import sns.profile.edit.config.ProfileEditModuleConfig

/**
 * Represents one edit module to present.
 */
data class ProfileEditPageItem(
    val module: ProfileEditModuleConfig,
    val showIndicator: Boolean = false,
    val id: String = module::class.java.name
) : Serializable
