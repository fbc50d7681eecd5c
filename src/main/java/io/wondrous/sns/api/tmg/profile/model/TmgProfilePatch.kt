/*
 * Builds a partial profile update as Gson JSON by writing each assigned property into the json
 * object inherited from JsonPatch under a fixed key. Properties never assigned are absent from the
 * patch. Nested location and privacy settings patches embed their own json objects, and languages
 * become a JSON array.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.JsonArray

import io.wondrous.sns.api.model.JsonPatch

import kotlin.properties.Delegates

class TmgProfilePatch : JsonPatch() {
    /**
     * Each observable delegate ignores the old value and writes the new one on every assignment.
     * Assigning null stores an explicit JSON null, and assigning again overwrites the earlier
     * entry.
     */
    var about: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("about", value) }
    var liveAbout: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("liveAbout", value) }
    var age: Int? by Delegates.observable<Int?>(null) { _, _, value -> json.addProperty("age", value) }
    /**
     * The JSON key is "birthDate", spelled differently from the property, so renaming one does not
     * rename the other.
     */
    var birthdate: Long? by Delegates.observable<Long?>(null) { _, _, value -> json.addProperty("birthDate", value) }
    var height: Int? by Delegates.observable<Int?>(null) { _, _, value -> json.addProperty("height", value) }
    var firstName: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("firstName", value) }
    var lastName: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("lastName", value) }
    var gender: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("gender", value) }
    var searchGender: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("searchGender", value) }
    var interestedIn: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("interestedIn", value) }
    var hasChildren: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("hasChildren", value) }
    var religion: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("religion", value) }
    var smoker: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("smoker", value) }
    var education: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("education", value) }
    /**
     * The key "covidVaccineStatus" differs from the property name.
     */
    var covidVaccinationStatus: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("covidVaccineStatus", value) }
    var ethnicity by stringArrayField("ethnicity")
    var lookingFor by stringArrayField("lookingFor")
    var bodyType by stringArrayField("bodyType")
    /**
     * The nested patch's json object is added as it is at assignment time, and a null patch is
     * written as JSON null.
     */
    var location: TmgLocationPatch? by Delegates.observable<TmgLocationPatch?>(null) { _, _, value -> json.add("location", value?.json) }
    var privacySettings: TmgPrivacySettingsPatch? by Delegates.observable<TmgPrivacySettingsPatch?>(null) { _, _, value -> json.add("privacySettings", value?.json) }
    var interests by stringArrayField("interests")
    var images by stringArrayField("images")
    var orientation: String? by Delegates.observable<String?>(null) { _, _, value -> json.addProperty("orientation", value) }
    /**
     * A new JsonArray is built in list order. An empty list yields an empty array, while null
     * yields JSON null.
     */
    var languages: List<String>? by Delegates.observable<List<String>?>(null) { _, _, value ->
        json.add("languages", value?.let { v ->
            JsonArray().apply {
                v.forEach { lang -> add(lang) }
            }
        })
    }
}
