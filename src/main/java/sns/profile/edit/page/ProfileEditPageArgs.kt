package sns.profile.edit.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sns.profile.edit.page.adapter.ProfileEditPageItem

/**
 * What a profile edit page is opened with: the trigger that opened it, by which the page's modules
 * are looked up, and the modules it shows when that lookup finds none.
 */
@Parcelize
data class ProfileEditPageArgs(
    val triggerName: String?,
    val modules: List<ProfileEditPageItem>
) : Parcelable
