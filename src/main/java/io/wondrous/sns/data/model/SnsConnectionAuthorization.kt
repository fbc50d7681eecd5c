/*
 * Holds the URL used to authorize a connection.
 */
package io.wondrous.sns.data.model

data class SnsConnectionAuthorization(val url: String)
