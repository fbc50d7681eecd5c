/*
 * Carries the source and an optional tag, null by default, for opening challenges.
 */
package sns.challenges.nav

data class ChallengesParams(
    val source: String,
    val tag: String? = null
)
