/*
 * Keeps a per-streamer HD stream flag for the signed-in user in SharedPreferences. The flags are
 * stored as one JSON map under the key prefix plus the user id. The current user id is looked up
 * once, and both get and set resolve it before reading or rewriting the whole map. A missing map,
 * a missing streamer entry or a failed read all give true.
 */
package io.wondrous.sns.subscriptions

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.userids.TmgUserId
import javax.inject.Inject

class SubscriberHdStreamPreference @Inject constructor(
    private val preferences: SharedPreferences,
    profileRepository: SnsProfileRepository
) {
    companion object {
        private const val KEY = "subscriber_is_hd_stream:"
    }

    private val gson = Gson()
    private val defaultValue = true
    private val typeToken = object : TypeToken<MutableMap<String, Boolean>>() {}
    /**
     * Concurrent subscribers share a single user id lookup, which runs on the io scheduler.
     */
    private val currentUserId: Observable<String> = profileRepository.currentUserId()
        .subscribeOn(Schedulers.io())
        .take(1)
        .replay(1)
        .refCount()

    /**
     * Returns null when nothing has been stored yet for this user.
     */
    private fun getAll(@TmgUserId userId: String): MutableMap<String, Boolean>? {
        val raw = preferences.getString("$KEY$userId", null) ?: return null
        return gson.fromJson(raw, typeToken.type)
    }

    operator fun get(@TmgUserId streamerId: String): Observable<Boolean> {
        return currentUserId
            .switchMap { userId ->
                Observable.fromCallable {
                    val all = getAll(userId)
                    return@fromCallable all?.get(streamerId) ?: defaultValue
                }
                    .onErrorReturnItem(defaultValue)
            }
    }

    operator fun set(@TmgUserId streamerId: String, value: Boolean): Completable {
        return currentUserId
            .switchMapCompletable { userId ->
                Completable.fromCallable {
                    // Rewrites the whole map on each call, and apply() persists it asynchronously.
                    // For example, setting "s1" to false when {"s2":true} is stored writes
                    // {"s2":true,"s1":false}.
                    val all = getAll(userId)?.toMutableMap() ?: mutableMapOf()
                    all[streamerId] = value
                    preferences.edit()
                        .putString("$KEY$userId", gson.toJson(all))
                        .apply()
                }
            }
    }

}
