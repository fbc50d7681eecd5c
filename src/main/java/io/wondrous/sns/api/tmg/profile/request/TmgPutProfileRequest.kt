package io.wondrous.sns.api.tmg.profile.request

import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import java.net.URL

/**
 * The whole profile as a PUT sends it; each field goes out under its own name, unset ones as
 * missing.
 */
class TmgPutProfileRequest {
    var firstName: String? = null
    var age: Int? = null
    var gender: String? = null
    var searchGender: String? = null
    var interestedIn: String? = null
    var about: String? = null
    var displayName: String? = null
    var images: List<URL>? = null
    var heightInMm: Int? = null
    var location: TmgLocation? = null
    var educationLevel: String? = null
    var hasChildren: String? = null
    var religion: String? = null
    var smoker: String? = null
    var bodyTypes: List<String>? = null
    var ethnicities: List<String>? = null
    var interests: List<String>? = null
    var lookingFor: List<String>? = null
    var orientation: String? = null
}
