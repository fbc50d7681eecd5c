/*
 * Reads and changes user profiles through the profile and user apis, and converts api responses
 * into the app's profile models. The current profile is loaded behind a BehaviorSubject that is
 * signalled on subscription and on every successful update. Other profiles, batches, social media
 * accounts, blocks and follows are plain api calls. Module layouts and social media platforms
 * depend on config streams and are recomputed on each config emission.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.profile.request.ProfileBatchRequest
import io.wondrous.sns.api.tmg.profile.request.TmgFollowRequest
import io.wondrous.sns.api.tmg.profile.request.TmgSocialMediaRequest
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.common.TmgProfileStorage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.rx.Resource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.profile.modular.data.ProfileModules
import sns.option.Option

/**
 * Profiles on the TMG profile api: the current user's (loaded again each time it changes) and
 * others', their social media accounts, and the current user's blocks and follows; long
 * preferences are kept by the settings repository.
 */
class TmgProfileRepository(
    private val profileApi: TmgProfileApi,
    private val userApi: TmgUserApi,
    private val converter: TmgConverter,
    private val configRepository: ConfigRepository,
    private val settingsRepository: SettingsRepository,
    private val profileStorage: TmgProfileStorage
) : SnsProfileRepository {

    /**
     * The default value makes every new subscriber of getCurrentProfile trigger a load at once;
     * each later onNext reloads the profile.
     */
    private val currentProfileChanges = BehaviorSubject.createDefault(Unit)

    /**
     * switchMap drops a load still in flight when a newer change arrives. Errors are turned into
     * Resource.Error inside the inner stream, so the outer stream survives and the next change
     * tries again.
     */
    override fun getCurrentProfile(): Observable<Resource<Profile>> =
        currentProfileChanges.switchMap {
            // ME is passed in place of an id to request the current user's profile.
            profileApi.getProfile(ME, null)
                .map<Resource<Profile>> { Resource.Value(converter.convertProfileResponse(it), Resource.Type.Remote) }
                .onErrorReturn { Resource.Error(it, Resource.Type.Remote) }
                .toObservable()
        }

    /**
     * Delegated to the user api unchanged.
     */
    override fun currentUserId(): Observable<String> = userApi.currentUserId()

    /**
     * Only a user in the EU is given the choice to show their GDPR data.
     */
    override fun isEuUser(): Observable<Boolean> =
        getCurrentProfile().ofType(Resource.Value::class.java)
            .map { (it.value as Profile).privateInfo?.privacySettings?.showGDPRData != null }

    /**
     * Uses a default ProfileQuery, which sends no crop type.
     */
    override fun getProfile(userId: String): Flowable<Profile> = getProfile(userId, ProfileQuery())

    /**
     * Kotlin's lowercase() with no argument uses Locale.ROOT. A null crop type sends null to the
     * api.
     */
    override fun getProfile(userId: String, params: ProfileQuery): Flowable<Profile> =
        profileApi.getProfile(userId, params.photoCropType?.name?.lowercase())
            .map { converter.convertProfileResponse(it) }
            .toFlowable()

    /**
     * Recomputed on every config emission, since map keeps the stream open.
     */
    override fun getProfileModules(source: String): Observable<ProfileModules> =
        configRepository.modularProfileConfig.map {
            ProfileModules(it.headerModuleAliasForSource(source), it.moduleAliasesForSource(source))
        }

    /**
     * Each new socials config cancels the pending fetch and loads the accounts again for that
     * config.
     */
    override fun getSocialMedia(userId: String, includeEmptyPlatforms: Boolean): Observable<List<SocialMediaInfo>> =
        configRepository.socialsConfig.switchMap { config ->
            profileApi.getSocialMedia(userId)
                .map { converter.convertToSocialMediaInfo(it, config, includeEmptyPlatforms) }
                .toObservable()
        }

    override fun updateSocialMedia(userId: String, platform: String, userName: String): Completable =
        profileApi.updateSocialMedia(userId, platform, TmgSocialMediaRequest(userName))

    override fun deleteSocialMedia(userId: String, platform: String): Completable =
        profileApi.deleteSocialMedia(userId, platform)

    /**
     * Every subscriber of getCurrentProfile reloads when this is called.
     */
    override fun currentProfileChanged() = currentProfileChanges.onNext(Unit)

    /**
     * Each network id becomes one batch request entry, and all profiles come back in a single
     * call.
     */
    override fun getProfiles(networkIds: List<String>): Single<List<Profile>> =
        profileApi.getProfilesBatch(networkIds.map { ProfileBatchRequest.from(it) })
            .map { converter.convertTmgBatchProfiles(it) }

    /**
     * The reload is signalled only after the patch succeeds; a failure leaves the current profile
     * unchanged.
     */
    override fun updateProfile(update: ProfileUpdate): Completable =
        profileApi.patchProfile(converter.convertToPatchRequest(update).json)
            .doOnComplete { currentProfileChanged() }

    /**
     * As with updateProfile, the reload is signalled only after the put succeeds.
     */
    override fun setProfile(profile: Profile): Completable =
        profileApi.putProfile(converter.convertToRequest(profile))
            .doOnComplete { currentProfileChanged() }

    /**
     * Long preferences are stored by the settings repository, not by the profile api.
     */
    override fun setLongPreference(key: String, value: Long): Completable = settingsRepository.setLong(key, value)

    /**
     * Read back from the settings repository, which reports a missing key through the Option.
     */
    override fun getLongPreference(key: String): Observable<Option<Long>> = settingsRepository.getLong(key)

    /**
     * The flag chooses between the block and unblock calls.
     */
    override fun block(userId: String, block: Boolean): Completable =
        if (block) profileApi.block(userId) else profileApi.unblock(userId)

    /**
     * Fetches the whole profile just to read its follow flag.
     */
    override fun isFollowing(userId: String): Observable<Boolean> =
        getProfile(userId).map { it.isFollowing }.toObservable()

    /**
     * The source fields are sent only when following; unfollowing sends the user id alone.
     */
    override fun follow(userId: String, shouldAdd: Boolean, followSource: String?, sourceItemId: String?): Completable =
        if (shouldAdd) profileApi.follow(userId, TmgFollowRequest(followSource, sourceItemId)) else profileApi.unfollow(userId)

    /**
     * Holds the current-user alias that getCurrentProfile passes to the api.
     */
    private companion object {
        const val ME = "me"
    }
}
