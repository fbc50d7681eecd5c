/*
 * Maps an SnsUser to its object id for use as a stream mapping function.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUser

internal object CurrentUserIdMapper : (SnsUser) -> String {
    override fun invoke(it: SnsUser): String =
        it.objectId
}
