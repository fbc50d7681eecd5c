package sns.data.db.subs

/**
 * A user's stored subscriptions and when they were stored, in milliseconds.
 */
data class SubsSubscriptions(
    val items: List<SubsSubscriptionEntity>,
    val updatedAt: Long
)
