/*
 * Declares account and profile operations for the current user. Covers mini profiles looked up by
 * either kind of user id, warnings and their acknowledgement, live admin configs, lifetime
 * diamonds and VIP badge settings. Nearly every call returns an RxJava Single or Completable,
 * except the deprecated synchronous getter.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.CurrentUser
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SocialNetwork
import io.wondrous.sns.data.model.SnsVipBadgeSettings

interface ProfileRepository {
    /**
     * Returns the user directly rather than through a Single; new code should use getCurrentUser.
     */
    @Deprecated("Use {@link ProfileRepository#getCurrentUser()}")
    fun getCurrentUserSync(): CurrentUser

    fun getCurrentUser(): Single<CurrentUser>

    @CheckResult
    fun deleteUser(parseUserId: String): Single<Boolean>

    @CheckResult
    fun getMiniProfile(userId: String, broadcasterId: String): Single<SnsMiniProfile>

    @CheckResult
    fun getMiniProfileFromNetworkUserId(networkUserId: String, broadcasterId: String): Single<SnsMiniProfile>

    @CheckResult
    fun acknowledgeMessage(warningId: String?, type: String, source: String, reference: String): Single<Boolean>

    @CheckResult
    fun getSocialNetworks(): Single<List<SocialNetwork>>

    fun getLiveAdminConfigs(parseUserId: String): Single<SnsLiveAdminConfigs>
    fun getLiveAdminConfigsFromNetworkUserId(networkUserId: String): Single<SnsLiveAdminConfigs>

    fun getWarnings(): Single<List<SnsUserWarning>>

    fun getLifetimeDiamonds(): Single<Long>

    fun getVipBadgeSettings(): Single<SnsVipBadgeSettings>
    fun updateVipBadgeSettings(broadcastId: String, entranceNotificationEnabled: Boolean, badgeEnabled: Boolean): Single<SnsVipBadgeSettings>

    /**
     * The Completable is nullable, so callers must handle a null return before subscribing.
     */
    fun hiSent(userId: String): Completable?
}
