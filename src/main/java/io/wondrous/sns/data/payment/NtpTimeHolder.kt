package io.wondrous.sns.data.payment

/**
 * The current time as a network time source tells it: the device clock moved by the offset of
 * the last network time taken, none until one is.
 */
class NtpTimeHolder {

    @Volatile
    private var offsetMillis = 0L

    /** Takes [networkTimeMillis], read at the device time [deviceTimeMillis], as the true time. */
    fun update(networkTimeMillis: Long, deviceTimeMillis: Long = System.currentTimeMillis()) {
        offsetMillis = networkTimeMillis - deviceTimeMillis
    }

    fun currentTimeMillis(): Long = System.currentTimeMillis() + offsetMillis
}
