package com.obbevio.ads.config

/**
 * The app's own settings that ad requests carry: its version name, sent as the `app_version`
 * keyword of each MoPub banner request. The user's ads module sets it when it makes the MoPub
 * banner factory; until then it is null and no such keyword is sent.
 */
object AppConfig {
    var appVersionName: String? = null
}
