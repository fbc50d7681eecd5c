/*
 * Reduces a pair of social media info and a flag to just the flag, ignoring the info.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SocialMediaInfo

internal object EndStreamDialogSelector : Function1<Pair<SocialMediaInfo, Boolean>, Boolean> by {
    it.second
}
