/*
 * Supplies the device id as a Single, and from wraps a fixed string as such a source.
 */
package io.wondrous.sns.push.token

import io.reactivex.Single

interface DeviceIdSource {
    fun getDeviceId(): Single<String>

    companion object {
        @JvmStatic
        fun from(deviceId: String): DeviceIdSource {
            return FixedDeviceIdSource(deviceId)
        }
    }
}
