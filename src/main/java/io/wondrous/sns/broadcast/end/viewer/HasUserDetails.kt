/*
 * Predicate that keeps only videos whose userDetails is not null.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo

internal object HasUserDetails: (SnsVideo) -> Boolean {
    override fun invoke(it: SnsVideo): Boolean {
        return it.userDetails != null
    }
}
