/*
 * Returns showHostAppProfile as is; ShowMiniProfileFlag returns its negation, so exactly one of
 * the two holds.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.ShowProfileData

internal object ShowHostAppProfileFlag : (ShowProfileData) -> Boolean {
    override fun invoke(it: ShowProfileData): Boolean = it.showHostAppProfile
}
