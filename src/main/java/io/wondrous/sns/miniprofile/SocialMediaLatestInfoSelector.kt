/*
 * Ignores the Unit argument and returns the social media info from the pair, dropping its Boolean
 * flag.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SocialMediaInfo
import kotlin.Pair
import kotlin.Unit

internal fun SocialMediaLatestInfoSelector(
) : (Unit, Pair<SocialMediaInfo, Boolean>) -> SocialMediaInfo {
    return fun1@{ _, it ->
    	return@fun1 it.component1()
        
    }
}
