// Stand-in for the Nimbus ad SDK's Nimbus object (com.adsbynimbus), which no registry serves: holds
// the keys the SDK was started with, whether it serves test ads, and the location it may share.
// No ad service is reached.
package com.adsbynimbus

import android.content.Context
import android.location.Location

object Nimbus {
    @JvmStatic
    var testMode: Boolean = false

    var location: Location? = null

    var publisherKey: String? = null
        private set

    var apiKey: String? = null
        private set

    fun initialize(context: Context, publisherKey: String, apiKey: String) {
        this.publisherKey = publisherKey
        this.apiKey = apiKey
    }
}
