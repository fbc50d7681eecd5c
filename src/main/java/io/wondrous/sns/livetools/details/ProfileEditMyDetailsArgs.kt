/*
 * Parcelable launch arguments for the details editor; the toolbar title defaults to the my details
 * string.
 */
package io.wondrous.sns.livetools.details

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import sns.profile.edit.R

@Parcelize
data class ProfileEditMyDetailsArgs(
        @StringRes val toolbarTitle: Int = R.string.sns_profile_edit_my_details
) : Parcelable
