package sns.profile.edit.page.module.gender

import android.os.Parcelable
import io.wondrous.sns.data.model.Gender
import kotlinx.parcelize.Parcelize

/**
 * What the gender page is opened with: the genders it offers beyond male and female, and whether
 * the saved profile asks the server for its data-protection message.
 */
@Parcelize
data class ProfileEditGenderArgs(
    val otherGenders: List<Gender>,
    val isGdprMessageRequired: Boolean
) : Parcelable
