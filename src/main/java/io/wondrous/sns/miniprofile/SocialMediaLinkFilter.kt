/*
 * Accepts a social media entry only when its http link url is non-null and non-empty and its
 * paired flag is false.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SocialMediaInfo
import kotlin.Pair

internal fun SocialMediaLinkFilter(
) : (Pair<SocialMediaInfo, Boolean>) -> Boolean {
    return fun1@{ socialMediaWithVisibility ->
        var url = socialMediaWithVisibility.component1().httpLinkUrl
    	// For example, an empty url or a true flag each yield false.
    	return@fun1 url != null && url.length != 0 && !socialMediaWithVisibility.component2()
    		
        
    }
}
