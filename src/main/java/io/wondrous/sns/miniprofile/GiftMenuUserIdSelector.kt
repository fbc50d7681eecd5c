/*
 * Ignores its Unit argument and returns the tmg user id from the given user details.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails
import kotlin.Unit

internal fun GiftMenuUserIdSelector(
) : (Unit, SnsUserDetails) -> String {
    return fun1@{ _, userDetails ->
    	return@fun1 userDetails.tmgUserId
        
    }
}
