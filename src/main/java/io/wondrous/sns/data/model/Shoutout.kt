/*
 * Holds only a shoutout's identifier, which may be null.
 */
package io.wondrous.sns.data.model

data class Shoutout(
    val shoutoutId: String?,
)
