/*
 * Builds a location patch: setting a property writes it into the patch JSON under the server's
 * field name. Fields never set stay out of the patch, and a field set to null goes out as JSON
 * null.
 */
package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.model.JsonPatch

import kotlin.properties.Delegates

class TmgLocationPatch : JsonPatch() {
    var country: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("country", value) }
    var state: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("state", value) }
    var city: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("city", value) }
    /**
     * Written as lat, and longitude as lng, to match TmgLocation.
     */
    var latitude: Double? by Delegates.observable<Double?>(null) { _, _, value -> json.addProperty("lat", value) }
    var longitude: Double? by Delegates.observable<Double?>(null) { _, _, value -> json.addProperty("lng", value) }
}
