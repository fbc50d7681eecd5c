package sns.profile.edit.page

import io.reactivex.Observable
import sns.profile.edit.page.adapter.ProfileEditPageItem

/**
 * The profile edit modules a page shows for a trigger; an empty list leaves the page to the
 * modules its arguments carry.
 */
interface ProfileEditModulesProvider {

    fun modules(triggerName: String?): Observable<List<ProfileEditPageItem>>
}
