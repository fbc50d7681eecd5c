package io.wondrous.sns.data.model

/**
 * A user of the live library, by their object id.
 */
interface SnsUser {

    val objectId: String
}
