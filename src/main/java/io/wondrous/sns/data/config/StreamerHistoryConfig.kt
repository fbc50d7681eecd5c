/*
 * Carries an enabled flag and a guide URL that falls back to the companion constant when omitted.
 */
package io.wondrous.sns.data.config

data class StreamerHistoryConfig(
        val enabled: Boolean,
        val diamondEarningGuideUrl: String = DEFAULT_DIAMOND_EARNING_GUIDE_URL
) {
    companion object {
        /**
         * Serves as the constructor default and can be read without an instance.
         */
        const val DEFAULT_DIAMOND_EARNING_GUIDE_URL = "https://guide.example/diamond-earning"
    }
}
