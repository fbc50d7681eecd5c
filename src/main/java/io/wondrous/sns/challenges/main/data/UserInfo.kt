package io.wondrous.sns.challenges.main.data

/**
 * The user whose challenges a screen shows (null for the signed-in user) and the role the user
 * has there.
 */
data class UserInfo(
    val userId: String?,
    val role: Role
) {
    enum class Role {
        DEFAULT
    }
}
