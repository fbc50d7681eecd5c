/*
 * Maps a subscriber private user option to true exactly when it holds a value.
 */
package io.wondrous.sns.miniprofile

import sns.live.subs.data.SubscriberPrivateUser
import sns.option.Option

internal fun UserSubscriberDefinedMapper(
) : (Option<SubscriberPrivateUser>) -> Boolean {
    return fun1@{ it ->
    	return@fun1 it.isDefined
        
    }
}
