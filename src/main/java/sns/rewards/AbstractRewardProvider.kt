/*
 * Serves as the base for reward providers: it holds the listener and config, drops the listener on
 * cleanup, and gives each reward type a random user ID that persists in shared preferences. The ID
 * is built lazily on the first read of userId. It is then cached in memory until resetUserId
 * clears both preference keys and the cache. Subclasses supply loading, opening, availability
 * checks and the type, which also picks the preference keys.
 */
package sns.rewards

import android.app.Activity
import android.content.Context

import androidx.annotation.CallSuper

import com.meetme.util.android.PreferenceHelper

import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.UnknownRewardItem

import java.util.UUID

abstract class AbstractRewardProvider(context: Context) : RewardProvider {
    override var rewardListener: RewardListener? = null

    override var config: RewardProviderConfig? = null

    /**
     * Only the application context is kept, so a passed Activity is not held for the provider's
     * lifetime.
     */
    val appContext: Context = context.applicationContext

    /**
     * By default every config is declined; subclasses that accept configuration override this.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean =
        false

    abstract override fun open(rewardPendingMessage: String?, placementName: String?)

    abstract override fun openForChatGift(activity: Activity, rewardPendingMessage: String?, placementName: String?, @TmgUserId recipientUserId: String, giftProductId: String)

    /**
     * Overriders must call super so the listener reference is still dropped.
     */
    @CallSuper
    override fun cleanup() {
        rewardListener = null
    }

    abstract override fun load(placementName: String?)

    override fun createRewardItem(): RewardItem =
            UnknownRewardItem(type) // can be overridden

    abstract override fun areAdsImmediatelyAvailable(): Boolean

    abstract override val type: RewardType

    /**
     * Lazily filled cache: the key "rewards.uuid." plus type.apiName is preferred, the same prefix
     * plus type.name is the legacy key, and a random UUID is generated only when neither key holds
     * a value.
     */
    private var savedUserId: String? = null
        get() {
            if (field == null) {
                field = getOrCreateUserId(
                    PREF_PANGLE_USER_ID_PREFIX + type.apiName,
                    PREF_PANGLE_USER_ID_PREFIX + type.name
                ) {
                    UUID.randomUUID().toString()
                }
            }
            return field
        }

    /**
     * The !! cannot throw, since the getter of savedUserId always assigns the non-null result of
     * getOrCreateUserId.
     */
    val userId: String
        get() = savedUserId!!

    /**
     * Both keys are removed, so the next read of userId generates a fresh UUID instead of
     * migrating the old one.
     */
    fun resetUserId() {
        val id = PREF_PANGLE_USER_ID_PREFIX + type.apiName
        val oldId = PREF_PANGLE_USER_ID_PREFIX + type.name

        PreferenceHelper.remove(appContext, oldId)
        PreferenceHelper.remove(appContext, id)

        savedUserId = null
    }

    private fun getOrCreateUserId(
        preferredKey: String,
        legacyKey: String?,
        userIdGenerator: () -> String
    ): String {
        // An ID already stored under the preferred key wins
        val userId = PreferenceHelper.getString(appContext, preferredKey)
        if (userId != null) {
            return userId
        }

        // When both keys are equal, for example a type whose apiName equals its name, the
        // migration would put and then remove the same key and erase the ID, so it is skipped.
        if (legacyKey != null && legacyKey != preferredKey) {
            // Look for an ID still stored under the legacy key
            val existingId = PreferenceHelper.getString(appContext, legacyKey)

            // If we found a legacy user ID, it needs to be migrated to the new preference key
            if (existingId != null) {
                PreferenceHelper.putString(appContext, preferredKey, existingId)
                PreferenceHelper.remove(appContext, legacyKey)
                return existingId
            }
        }

        // Reached only when neither key holds an ID; the new one is written under the preferred
        // key alone.
        val newUserId = userIdGenerator()
        PreferenceHelper.putString(appContext, preferredKey, newUserId)

        return newUserId
    }

    companion object {
        private const val PREF_PANGLE_USER_ID_PREFIX = "rewards.uuid."
    }
}
