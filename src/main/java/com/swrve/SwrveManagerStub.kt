/*
 * Implements SwrveManager with empty bodies, so callers can hold a manager whose calls do nothing
 * and return at once.
 */
package com.swrve

import android.app.Activity
import com.obbevio.api.v1.model.Profile

class SwrveManagerStub : SwrveManager {
    override fun identify(activity: Activity, userId: String) {}

    override fun sendEvent(event: SwrveEvent) {}
    override fun sendEventWithPayload(event: SwrveEvent, payload: Map<String, String>?) {}
    override fun updateProfile(profile: Profile?) {}
    override fun setUserId(userId: String?) {}
}
