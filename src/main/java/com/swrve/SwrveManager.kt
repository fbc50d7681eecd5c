package com.swrve

import android.app.Activity
import com.obbevio.api.v1.model.Profile

/**
 * Members are named by one letter; the overloads differ only by parameter types.
 */
interface SwrveManager {
    fun a(activity: Activity, userId: String)
    fun a(event: SwrveEvent)
    fun a(event: SwrveEvent, payload: Map<String, String>?)
    fun a(profile: Profile?)
    fun a(userId: String?)
}
