/*
 * Keeps a DateNightTabAnimationInfo through GsonPreference under a fixed key, and as an injected
 * singleton reports each set and delete to observers. Each override first updates storage through
 * the superclass, then emits the resulting value on a subject exposed as updateObservable.
 */
package io.wondrous.sns.nextdate.datenight.prefs

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.preference.GsonPreference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Serves both as the stored default and as the value emitted after delete or a null set.
 */
private val DEFAULT_DATA = DateNightTabAnimationInfo()

/**
 * Preference to keep track of the live tab animation lifecycle
 */
@Singleton
class DateNightLiveTabAnimationPreference @Inject constructor(preference: SharedPreferences) :
    GsonPreference<DateNightTabAnimationInfo>(
        preference,
        "date_night_live_tab_animation", DEFAULT_DATA,
        TypeToken.get(DateNightTabAnimationInfo::class.java)
    ) {

    // A PublishSubject replays nothing, so a new subscriber sees only changes made after it
    // subscribes.
    private val _updateSubject = PublishSubject.create<DateNightTabAnimationInfo>()
    val updateObservable: Observable<DateNightTabAnimationInfo> = _updateSubject

    override fun delete() {
        super.delete()
        _updateSubject.onNext(DEFAULT_DATA)
    }

    override fun set(data: DateNightTabAnimationInfo?) {
        super.set(data)
        _updateSubject.onNext(data ?: DEFAULT_DATA)
    }
}
