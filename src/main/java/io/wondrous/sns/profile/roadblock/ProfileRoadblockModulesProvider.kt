package io.wondrous.sns.profile.roadblock

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import sns.profile.edit.page.ProfileEditModulesProvider
import sns.profile.edit.page.adapter.ProfileEditPageItem

/**
 * The profile edit modules the roadblock asks for on a trigger.
 *
 * Like [io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase], it finds no
 * roadblock setting in [configRepository] or [profileRepository], so it names no modules of its
 * own and the page shows the modules its arguments carry.
 */
class ProfileRoadblockModulesProvider(
    private val profileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository
) : ProfileEditModulesProvider {

    override fun modules(triggerName: String?): Observable<List<ProfileEditPageItem>> =
        Observable.just(emptyList())
}
