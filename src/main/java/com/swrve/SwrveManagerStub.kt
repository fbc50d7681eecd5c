package com.swrve

import android.app.Activity
import com.obbevio.api.v1.model.Profile

/**
 * Every override is empty, so calls through this type have no effect.
 */
class SwrveManagerStub : SwrveManager {
    override fun a(activity: Activity, userId: String) {}

    override fun a(event: SwrveEvent) {}
    override fun a(event: SwrveEvent, payload: Map<String, String>?) {}
    override fun a(profile: Profile?) {}
    override fun a(userId: String?) {}
}
