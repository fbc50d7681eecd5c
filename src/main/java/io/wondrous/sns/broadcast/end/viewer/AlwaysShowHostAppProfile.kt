/*
 * Returns true for every user details value it receives, without inspecting the argument.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsUserDetails

internal object AlwaysShowHostAppProfile : (SnsUserDetails) -> Boolean {
    override fun invoke(it: SnsUserDetails): Boolean {
        return true
    }
}
