package io.wondrous.sns.push.token

import io.reactivex.h0_2

interface DeviceIdSource {
    fun getDeviceId(): h0_2<String>

    companion object {
        // Lets Java call DeviceIdSource.from without going through Companion.
        @JvmStatic
        fun from(deviceId: String): DeviceIdSource {
            return FixedDeviceIdSource(deviceId)
        }
    }
}
