/*
 * Serves user settings as Rx types from three sources: a hearts-visibility preference object, an
 * in-memory subject for search filters, and raw SharedPreferences for long values by key. Hearts
 * reads depend on the streamer interface config, so the stored choice only matters when that
 * config lists both entries. Long values are read through toObservable, which emits the current
 * value and then each later change of the key. They are written through update, so a write reaches
 * every open getLong stream for that key.
 */
package io.wondrous.sns.data

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.broadcast.BroadcastHeartsVisibilityPreference
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import javax.inject.Inject
import javax.inject.Singleton
import sns.option.Option
import sns.option.toOption

@Singleton
class TmgSettingsRepository @Inject constructor(
    private val preferences: SharedPreferences,
    private val heartsEnabledPreference: BroadcastHeartsVisibilityPreference,
    private val configRepository: TmgConfigRepository
) : SettingsRepository {

    /**
     * Flips and then reads back inside the callable, so nothing changes until the Single is
     * subscribed, and each subscription flips again; the result is the state after the flip.
     */
    override fun toggleHeartsEnabled(): Single<Boolean> {
        return Single.fromCallable {
            heartsEnabledPreference.flip()
            heartsEnabledPreference.get()
        }
    }

    override fun updateHeartsEnabled(enabled: Boolean): Single<Boolean> {
        return Single.fromCallable {
            heartsEnabledPreference.set(enabled)
            heartsEnabledPreference.get()
        }
    }

    /**
     * Emits true for every config that lacks either entry; only when the overflow order holds
     * streamerSettings and the settings order holds hearts does it follow the stored preference,
     * e.g. overflow [streamerSettings] with settings [chat] gives true whatever was saved.
     */
    override fun isHeartsEnabled(): Observable<Boolean> {
        return configRepository.streamerInterfaceConfig
            .flatMap {
                val inOverflow = it.streamerOverflowSortOrder.contains("streamerSettings")
                val inSettings = it.streamerSettingsSortOrder.contains("hearts")
                if (inOverflow && inSettings) {
                    heartsEnabledPreference.toObservable()
                } else {
                    Observable.just(true)
                }
            }
    }

    private val searchFilters = PublishSubject.create<SnsSearchFilters>()

    /**
     * Emits the filters handed to [updateSearchFilters], from the subscription on.
     */
    override fun onUserUpdatedSearchFilters(): Observable<SnsSearchFilters> = searchFilters

    /**
     * The server keeps no search filters among the settings, so the filters are only passed on to
     * the listeners of [onUserUpdatedSearchFilters].
     */
    override fun updateSearchFilters(filters: SnsSearchFilters): Single<Boolean> =
        Single.fromCallable {
            // A PublishSubject keeps no value, so subscribers that arrive after this call miss
            // these filters.
            searchFilters.onNext(filters)
            true
        }

    override fun getLong(
        key: String
    ): Observable<Option<Long>> {
        return toObservable(key)
    }

    override fun setLong(
        key: String,
        value: Long?
    ): Completable {
        return update(key, value)
    }

    private fun toObservable(key: String): Observable<Option<Long>> {
        fun optionPreference(): Option<Long> {
            // The contains check keeps a missing key apart from a stored 0, since getLong alone
            // would return the 0L default for both.
            val value = if (preferences.contains(key)) preferences.getLong(key, 0L) else null
            return value.toOption()
        }

        val currentValue = Observable.fromCallable { optionPreference() }

        // Emits the value again each time the key changes in the preferences
        return Observable.create<Option<Long>> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (key == changedKey) {
                    emitter.onNext(optionPreference())
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Disposing the stream removes the listener, so it does not outlive its subscribers.
            emitter.setCancellable {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.startWith(currentValue)
    }

    /**
     * Runs on the io scheduler because commit writes synchronously; the Completable completes only
     * after the write.
     */
    private fun update(key: String, value: Any?): Completable {
        return Completable.fromAction {
            updatePreference(key, value)
        }.subscribeOn(Schedulers.io())
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatePreference(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            // A null value removes the key, which open getLong streams then report as an absent
            // value. A value of any type not listed here leaves the editor empty, so the commit
            // changes nothing.
            null -> editor.remove(key)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> {
                val componentType = value.javaClass.componentType!!
                if (!String::class.java.isAssignableFrom(componentType)) {
                    throw IllegalArgumentException("Illegal value type ${componentType.canonicalName} for key=$key")
                }
                editor.putStringSet(key, value as Set<String>) // Unchecked cast
            }
        }
        editor.commit()
    }
}
