/*
 * A connection known only by the name of its provider.
 */
package io.wondrous.sns.data.model

data class SnsConnection(val provider: String)
