/*
 * Sort direction for subscriber lists; SubscribersSortPreference defaults to DESCENDING.
 */
package sns.live.subs.data

enum class SortOrder {
    ASCENDING,
    DESCENDING
}
