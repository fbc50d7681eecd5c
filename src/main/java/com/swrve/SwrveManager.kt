/*
 * Contract for identifying a user, sending events with an optional string payload, updating the
 * profile and changing the user id.
 */
package com.swrve

import android.app.Activity
import com.obbevio.api.v1.model.Profile

interface SwrveManager {
    fun identify(activity: Activity, userId: String)
    fun sendEvent(event: SwrveEvent)
    fun sendEventWithPayload(event: SwrveEvent, payload: Map<String, String>?)
    fun updateProfile(profile: Profile?)
    fun setUserId(userId: String?)
}
