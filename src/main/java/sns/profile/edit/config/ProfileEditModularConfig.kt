package sns.profile.edit.config

import io.wondrous.sns.data.config.ConfigContainer

/**
 * The profile editor's settings, read from the remote config container.
 */
class ProfileEditModularConfig(private val config: ConfigContainer)
