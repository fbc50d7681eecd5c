package com.lantabex.ads.privacy

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the US privacy answers in the default shared preferences as the IAB US privacy string
 * (version 1, then notice given, opted out and LSPA covered as Y, N or -), where the ad networks
 * read them. Until the host sets them, [defaultConsentData] holds.
 */
class IabUsPrivacyStorage(context: Context, private val defaultConsentData: UsConsentData) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val subject = BehaviorSubject.createDefault(get())

    fun get(): UsConsentData = prefs.getString(KEY, null)?.let { parse(it) } ?: defaultConsentData

    fun set(data: UsConsentData) {
        prefs.edit().putString(KEY, "1" + data.noticeGiven.asChar + data.optedOut.asChar + data.lspaCovered.asChar).apply()
        subject.onNext(data)
    }

    /** The stored answers, then each new answer. */
    fun toObservable(): Observable<UsConsentData> = subject.hide()

    private fun parse(value: String): UsConsentData? =
        if (value.length == 4 && value[0] == '1') {
            UsConsentData(value[1].asBoolean, value[2].asBoolean, value[3].asBoolean)
        } else {
            null
        }

    private companion object {
        const val KEY = "IABUSPrivacy_String"
    }
}
