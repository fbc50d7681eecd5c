package io.wondrous.sns.profile.modular.modules.photo.single

import java.io.Serializable

/**
 * The user whose photo the module shows; travels in the fragment's arguments.
 */
data class SnsProfilePhotoSingleArgs(val userId: String) : Serializable
