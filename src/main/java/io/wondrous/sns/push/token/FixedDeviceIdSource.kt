package io.wondrous.sns.push.token

import io.reactivex.h0_2

class FixedDeviceIdSource(deviceId: String) : DeviceIdSource {
    /**
     * Created once, so every call returns the same h0_2 carrying the given id.
     */
    private val deviceId: h0_2<String> = h0_2.just(deviceId)

    override fun getDeviceId(): h0_2<String> {
        return deviceId
    }
}
