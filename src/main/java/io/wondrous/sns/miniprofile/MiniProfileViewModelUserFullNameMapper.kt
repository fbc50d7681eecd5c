package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsUserDetails

internal object MiniProfileViewModelUserFullNameMapper : (
    SnsUserDetails
) -> String {
    override fun invoke(
        it: SnsUserDetails
    ): String {
        // Throws on a null fullName. Call it only after MiniProfileViewModelUserFullNameFilter has
        // filtered.
        return it.fullName!!
    }
}
