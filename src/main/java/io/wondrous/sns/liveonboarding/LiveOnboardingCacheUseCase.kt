/*
 * Keeps onboarding flags in memory per user, for the three most recently used user ids.
 * currentUserCache maps each id emitted by the repository to that user's flag map, which is
 * created empty on first lookup. The stream replays the latest map to new subscribers while any
 * are subscribed. getBoolean and put both map over this stream, so they act on each emitted user
 * id, and a put writes only once it is subscribed.
 */
package io.wondrous.sns.liveonboarding

import android.util.LruCache
import io.reactivex.Observable
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveOnboardingCacheUseCase @Inject constructor(repo: SnsProfileRepository) {
    // onboarding flags of the last few users, keyed by user id
    private val allUserCache = object : LruCache<String, MutableMap<String, Boolean>>(3) {
        override fun create(key: String): MutableMap<String, Boolean> {
            return LinkedHashMap()
        }
    }

    /**
     * replay(1) with refCount shares one upstream subscription; once all subscribers leave it is
     * disposed and resubscribes later.
     */
    private val currentUserCache: Observable<MutableMap<String, Boolean>> =
        repo
            .currentUserId()
            .subscribeOn(Schedulers.io())
            .map { id -> allUserCache.get(id) }
            .replay(1)
            .refCount()

    fun getBoolean(type: OnboardingType): Observable<Boolean> {
        return currentUserCache.map {
            // A flag that was never set reads as false.
            it[keyOnboardingStep(type)] ?: false
        }
    }

    fun put(type: OnboardingType, value: Boolean): Observable<Unit> {
        return currentUserCache.map {
            it[keyOnboardingStep(type)] = value
        }
    }

    /**
     * Maps each onboarding type to its fixed string key in the user's map.
     */
    private fun keyOnboardingStep(type: OnboardingType) = when (type) {
        OnboardingType.NUE_LIVE_TAB -> NUE_LIVE_TAB
        OnboardingType.STREAMER_FIRST_GIFT -> STREAMER_FIRST_GIFT
        OnboardingType.VIEWER_ACTIONS_TRIGGERED -> VIEWER_ACTIONS_TRIGGERED
        OnboardingType.VIEWER_INTERSTITIAL -> VIEWER_INTERSTITIAL
        OnboardingType.VIEWER_FIRST_GIFT -> VIEWER_FIRST_GIFT
    }

    companion object {
        const val NUE_LIVE_TAB = "nue_live_tab"
        const val STREAMER_FIRST_GIFT = "streamer_first_gift"
        const val VIEWER_ACTIONS_TRIGGERED = "viewer_actions_triggered"
        const val VIEWER_INTERSTITIAL = "viewer_interstitial"
        const val VIEWER_FIRST_GIFT = "viewer_first_gift"
    }
}
