/*
 * Parcelable launch arguments for profile editing: an optional source string and an extras Bundle,
 * empty by default.
 */
package sns.profile.edit.main

import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SnsEditProfileArgs(
    val source: String? = null,
    val extras: Bundle = Bundle.EMPTY
) : Parcelable
