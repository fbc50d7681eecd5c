/*
 * Maps a social media pair to its info and discards the paired Boolean flag.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SocialMediaInfo
import kotlin.Pair

internal fun SocialMediaPairInfoMapper(
) : (Pair<SocialMediaInfo, Boolean>) -> SocialMediaInfo {
    return fun1@{ it ->
    	return@fun1 it.component1()
        
    }
}
