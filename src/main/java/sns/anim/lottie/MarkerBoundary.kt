/*
 * Tells whether a queued marker entry is its start or end.
 */
package sns.anim.lottie

enum class MarkerBoundary {
    START, END
}
