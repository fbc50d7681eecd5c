/*
 * Merges extra key-value data into ad responses by copying view and reward responses; any other
 * response type comes back unchanged.
 */
package com.lantabex.ads.mediator

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun <T : TmgAdResponse> T.addExtras(vararg extras: Pair<String, Any>): T = addExtras(extras.toMap())

/**
 * On duplicate keys, the value from extras wins, because map plus keeps the right-hand entry.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun <T : TmgAdResponse> T.addExtras(extras: Map<String, Any>): T = when (this) {
	is TmgAdViewResponse -> copy(extraData = extraData + extras) as T
	is TmgAdRewardResponse -> copy(extraData = extraData + extras) as T
	else -> this
}
