/*
 * Ignores the Unit argument and reports whether the subscriber display name option holds a value.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.profile.SubscriberDisplayName
import kotlin.Unit
import sns.option.Option

internal fun StreamerProfileSubscriberNameDefined(
) : (Unit, Option<SubscriberDisplayName>) -> Boolean {
    return fun1@{ _, subscriberDisplayNameOption ->
    	return@fun1 subscriberDisplayNameOption.isDefined
        
    }
}
