/*
 * Reads and changes profile data over the server's named functions, and maps each untyped answer
 * to a model through the shared readers such as asFields and asBoolean. The current user is held
 * in one TimedCache with a five-minute lifetime. getCurrentUser fills it on success,
 * getCurrentUserSync and getCurrentUser read it first, and deleteUser clears it. Mini profiles,
 * admin configs and VIP settings each have a private builder used by two methods, so the two
 * lookups stay in step. Every call goes through the private call, which routes errors through the
 * converter.
 */
package io.wondrous.sns.data.parse

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseProfileApi
import io.wondrous.sns.api.parse.model.ParseDataObject
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.CurrentUser
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.wondrous.sns.data.model.SocialNetwork
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.repo.TimedCache
import java.util.concurrent.TimeUnit

/**
 * Profiles over the Parse server's profile functions. The current user is kept for
 * [CURRENT_USER_MINUTES] minutes once loaded.
 */
class ParseProfileRepository(
    private val converter: ParseConverter,
    private val api: ParseProfileApi,
    cacheFactory: TimedCache.Factory
) : ProfileRepository {

    /**
     * TimeUnit.MINUTES.toMillis(5) gives 300000, the lifetime in milliseconds passed to the cache
     * factory.
     */
    private val currentUser: TimedCache<CurrentUser> =
        cacheFactory.create(TimeUnit.MINUTES.toMillis(CURRENT_USER_MINUTES))

    /**
     * Returns the cached user when present; otherwise it blocks the calling thread on
     * getCurrentUser, which also fills the cache, and a failed call throws from blockingGet.
     */
    @Deprecated("Use {@link ProfileRepository#getCurrentUser()}")
    override fun getCurrentUserSync(): CurrentUser = currentUser.get() ?: getCurrentUser().blockingGet()

    /**
     * A cache hit returns at once without a server call. On a miss the answer is read as an
     * object, and a missing objectId becomes an empty string. Two subscriptions that both miss
     * each call the server and each put its result.
     */
    override fun getCurrentUser(): Single<CurrentUser> = currentUser.get()?.let { Single.just(it) }
        ?: call("getCurrentUser")
            .map<CurrentUser> { result ->
                val user = result.asFields()
                ParseCurrentUser(user.string("objectId").orEmpty(), user.bool("isPremiumUser"), user.bool("canBecomePremium"))
            }
            .doOnSuccess { currentUser.put(it) }

    /**
     * The cache is cleared after any successful answer, whatever its Boolean value, so a false
     * answer still drops the cached user.
     */
    override fun deleteUser(parseUserId: String): Single<Boolean> =
        call("deleteUser", "userId" to parseUserId).map { it.asBoolean() }.doOnSuccess { currentUser.clear() }

    /**
     * This and getMiniProfileFromNetworkUserId call the same function and share miniProfile; only
     * the id key differs, userId versus networkUserId.
     */
    override fun getMiniProfile(userId: String, broadcasterId: String): Single<SnsMiniProfile> =
        call("getMiniProfile", "userId" to userId, "broadcasterId" to broadcasterId).map { miniProfile(it) }

    override fun getMiniProfileFromNetworkUserId(networkUserId: String, broadcasterId: String): Single<SnsMiniProfile> =
        call("getMiniProfile", "networkUserId" to networkUserId, "broadcasterId" to broadcasterId).map { miniProfile(it) }

    override fun acknowledgeMessage(warningId: String?, type: String, source: String, reference: String): Single<Boolean> =
        call("acknowledgeMessage", "warningId" to warningId, "type" to type, "source" to source, "reference" to reference)
            .map { it.asBoolean() }

    /**
     * Each network entry may be a bare name string or an object with a name. An object without a
     * name gives an empty name, and a non-list answer gives an empty list.
     */
    override fun getSocialNetworks(): Single<List<SocialNetwork>> = call("getSocialNetworks").map { result ->
        result.asList().map { network ->
            ParseSocialNetwork(if (network is String) network else network.asFields().string("name").orEmpty())
        }
    }

    override fun getLiveAdminConfigs(parseUserId: String): Single<SnsLiveAdminConfigs> =
        call("getLiveAdminConfigs", "userId" to parseUserId).map { adminConfigs(it.asFields()) }

    override fun getLiveAdminConfigsFromNetworkUserId(networkUserId: String): Single<SnsLiveAdminConfigs> =
        call("getLiveAdminConfigs", "networkUserId" to networkUserId).map { adminConfigs(it.asFields()) }

    override fun getWarnings(): Single<List<SnsUserWarning>> = call("getWarnings").map { it.asWarnings() }

    /**
     * A numeric answer is taken directly, so 1500 and 1500.0 both give 1500L. Any other answer is
     * read as an object and its diamonds field is used.
     */
    override fun getLifetimeDiamonds(): Single<Long> =
        call("getLifetimeDiamonds").map { (it as? Number)?.toLong() ?: it.asFields().long("diamonds") }

    override fun getVipBadgeSettings(): Single<SnsVipBadgeSettings> = call("getVipBadgeSettings").map { vipSettings(it) }

    override fun updateVipBadgeSettings(
        broadcastId: String,
        entranceNotificationEnabled: Boolean,
        badgeEnabled: Boolean
    ): Single<SnsVipBadgeSettings> = call(
        "updateVipBadgeSettings",
        "broadcastId" to broadcastId,
        "entranceNotificationEnabled" to entranceNotificationEnabled,
        "badgeEnabled" to badgeEnabled
    ).map { vipSettings(it) }

    override fun hiSent(userId: String): Completable? = call("hiSent", "userId" to userId).ignoreElement()

    /**
     * The user details are passed on as the converter returns them, null included, unlike the list
     * readers that drop entries without details.
     */
    private fun miniProfile(result: Any?): SnsMiniProfile {
        val profile = result.asFields()
        return SnsMiniProfile(
            converter.userDetails(profile.fields["userDetails"]),
            profile.bool("isFollowing"),
            profile.bool("isBouncer"),
            profile.bool("hasConversation"),
            profile.bool("hiSent"),
            profile.int("totalFollowers")
        )
    }

    private fun adminConfigs(configs: ParseDataObject) = SnsLiveAdminConfigs(
        configs.bool("isAdmin"),
        configs.bool("isSuperAdmin"),
        configs.bool("canAdminBan"),
        configs.bool("canAdminDelete"),
        configs.bool("showBlockAndReport"),
        configs.bool("canAdminBlockAndReport")
    )

    private fun vipSettings(result: Any?): SnsVipBadgeSettings {
        val settings = result.asFields()
        // A tier number that matches no SnsBadgeTier falls back to TIER_NONE; for example, a
        // badgeTier with no matching tier value gives TIER_NONE.
        val tier = settings.int("badgeTier")
        return SnsVipBadgeSettings(
            settings.bool("entranceNotificationEnabled"),
            settings.bool("badgeEnabled"),
            SnsBadgeTier.values().firstOrNull { it.tier == tier } ?: SnsBadgeTier.TIER_NONE
        )
    }

    /**
     * Same error routing as the other repositories: mapOf keeps the last pair for a repeated key,
     * and failures go through the converter.
     */
    private fun call(function: String, vararg params: Pair<String, Any?>): Single<Any> =
        api.call(function, mapOf(*params)).onErrorResumeNext(converter.convertErrorsSingle())

    /**
     * Built only by getCurrentUser from the server's answer; being a data class, two instances
     * with the same three values are equal.
     */
    private data class ParseCurrentUser(
        override val objectId: String,
        override val isPremiumUser: Boolean,
        override val canBecomePremium: Boolean
    ) : CurrentUser

    private data class ParseSocialNetwork(val name: String) : SocialNetwork

    companion object {
        /**
         * Minutes the current user stays in the cache once loaded.
         */
        const val CURRENT_USER_MINUTES = 5L
    }
}
