package io.wondrous.sns.profile.modular.data

/**
 * The modules a profile shows for one source: its header module and the modules below it, by alias.
 */
data class ProfileModules(
    val headerModuleAlias: String?,
    val moduleAliases: List<String>
)
