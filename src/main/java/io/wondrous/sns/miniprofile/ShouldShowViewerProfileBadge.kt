/*
 * Reads whether the levels config asks for the viewer profile badge to be shown.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LevelsConfig

internal object ShouldShowViewerProfileBadge : (LevelsConfig) -> Boolean {

    override fun invoke(it: LevelsConfig): Boolean =
        it.shouldShowViewerProfileBadge
}
