/*
 * An SnsUser that holds nothing but its objectId.
 */
package io.wondrous.sns.data.model

data class DataSnsUser(
    override val objectId: String
) : SnsUser
