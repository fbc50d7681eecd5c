package sns.data.db.profile

import java.util.Date

/**
 * A verification badge as the member_profiles table keeps it (in its verification_badges
 * column): its type and when it was granted.
 */
data class VerificationBadgeEntity(
    val type: String,
    val grantDate: Date?
)
