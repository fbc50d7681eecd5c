package io.wondrous.sns.profile.modular.modules.common

import java.io.Serializable

/**
 * The user whose profile a module shows; travels in the module fragment's arguments.
 */
data class SnsProfileModuleArgs(val userId: String) : Serializable
