package sns.profile.edit.page.module.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the location page is opened with: whether it offers the only-show-my-country choice, and
 * whether the saved profile asks the server for its data-protection message.
 */
@Parcelize
data class ProfileEditLocationArgs(
    val onlyShowMyCountryEnabled: Boolean,
    val isGdprMessageRequired: Boolean
) : Parcelable
