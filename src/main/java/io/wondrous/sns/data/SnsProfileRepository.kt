/*
 * Declares profile operations: the current profile wrapped in Resource, and profiles by user id as
 * Flowables. It also covers batch lookup by network ids, profile modules, social media links, long
 * preferences, blocking and following. Writes return Completables.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.profile.modular.data.ProfileModules
import sns.option.Option

interface SnsProfileRepository {

    fun getCurrentProfile(): Observable<Resource<Profile>>

    fun currentUserId(): Observable<String>

    fun isEuUser(): Observable<Boolean>

    fun getProfile(@TmgUserId userId: String): Flowable<Profile>

    fun getProfile(@TmgUserId userId: String, params: ProfileQuery): Flowable<Profile>

    fun getProfileModules(source: String): Observable<ProfileModules>

    fun getSocialMedia(userId: String, includeEmptyPlatforms: Boolean = true): Observable<List<SocialMediaInfo>>

    fun updateSocialMedia(userId: String, platform: String, userName: String): Completable

    fun deleteSocialMedia(userId: String, platform: String): Completable

    fun currentProfileChanged()

    fun getProfiles(networkIds: List<String>): Single<List<Profile>>

    fun updateProfile(update: ProfileUpdate): Completable

    fun setProfile(profile: Profile): Completable

    fun setLongPreference(key: String, value: Long): Completable

    /**
     * Option lets the Observable report an absent value, since RxJava 2 streams cannot emit null.
     */
    fun getLongPreference(key: String): Observable<Option<Long>>

    /**
     * One method covers both directions, chosen by the block flag rather than by separate block
     * and unblock calls.
     */
    fun block(userId: String, block: Boolean): Completable

    fun isFollowing(userId: String): Observable<Boolean>

    /**
     * shouldAdd chooses the direction in the same way; the follow source and source item id are
     * nullable.
     */
    fun follow(userId: String, shouldAdd: Boolean, followSource: String?, sourceItemId: String?): Completable
}
