/*
 * Mutable body for putProfile: a caller sets the fields it has and leaves the rest null.
 * Enum-typed fields use the shared data model's types, so their JSON form is whatever the
 * serializer writes for those enums.
 */
package io.wondrous.sns.api.tmg.profile.request

import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.Education
import io.wondrous.sns.data.model.Ethnicity
import io.wondrous.sns.data.model.HasChildren
import io.wondrous.sns.data.model.LookingFor
import io.wondrous.sns.data.model.Religion
import io.wondrous.sns.data.model.Smoker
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
    /**
     * Photos go as URLs, not as the photo objects that profiles come back with.
     */
    var images: List<URL>? = null
    /**
     * Height in millimetres as text, while ProfileResponse reads height as an Int.
     */
    var heightInMm: String? = null
    /**
     * Reuses the response's location type, so it goes out with the same field names.
     */
    var location: TmgLocation? = null
    var educationLevel: Education? = null
    var hasChildren: HasChildren? = null
    var religion: Religion? = null
    var smoker: Smoker? = null
    var bodyTypes: List<BodyType>? = null
    var ethnicities: List<Ethnicity>? = null
    var interests: List<String>? = null
    var lookingFor: List<LookingFor>? = null
    var orientation: String? = null
}
