package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails

internal object MiniProfileViewModelUserFullNameFilter : (
    SnsUserDetails
) -> Boolean {
    override fun invoke(
        it: SnsUserDetails
    ): Boolean {
        // Pairs with MiniProfileViewModelUserFullNameMapper, whose !! throws when fullName is null.
        return it.fullName != null
    }
}
