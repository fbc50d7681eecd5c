/*
 * Collects login and sign-up event bodies in memory in a single app-wide instance. It overrides
 * only three callbacks from the stub base class, so every other event is ignored here. Readers
 * fetch the collected events through getCache, and nothing in this class ever removes an entry.
 */
package com.obbevio.util.analytics.loggers.tmg

import com.obbevio.api.v1.model.Gender
import com.obbevio.api.v1.model.Profile
import com.obbevio.util.analytics.loggers.adjust.AdjustPreferences
import com.obbevio.util.analytics.loggers.adjust.TaggedEventsLoggerStub

import io.wondrous.sns.data.events.model.SnsLogin
import io.wondrous.sns.data.events.model.SnsSignUp
import io.wondrous.sns.data.events.model.TmgEventBody

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgEventsCache @Inject constructor(
    private val preferences: AdjustPreferences
) : TaggedEventsLoggerStub() {

    private val cache = mutableListOf<TmgEventBody>()

    /**
     * Returns the live backing list typed as read-only, so events added later also appear in a
     * list a caller is already holding.
     */
    fun getCache(): List<TmgEventBody> {
        return cache
    }

    override fun onLogin() {
        cache.add(SnsLogin())
    }

    override fun onProfileLoaded(profile: Profile) {
        // A profile load counts as a sign-up only while the preference reports a fresh
        // registration with no gender. Nothing here clears that flag, so each such load adds
        // another SnsSignUp.
        if (preferences.justRegisteredWithNoGender()) {
            cache.add(SnsSignUp())
        }
    }

    override fun onSignedUp(userId: String, gender: Gender?, ethnicities: Array<String?>?) {
        cache.add(SnsSignUp())
    }
}
