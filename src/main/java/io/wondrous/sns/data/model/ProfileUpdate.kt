/*
 * Describes a profile change as nullable properties, each stored through the Update base class's
 * field() delegate under its own Field key. Location and privacy settings are nested update
 * objects. The helper methods create a nested object on first use, assign it through its delegated
 * property, and then set one value on it, so successive calls fill in the same nested object.
 */
package io.wondrous.sns.data.model

import java.net.URL
import java.util.Date
import java.util.Locale

class ProfileUpdate : Update<ProfileUpdate.Field>() {
    /**
     * Each constant keys one delegated property below; BodyType backs the list property bodyTypes.
     */
    enum class Field { About, Age, Birthdate, Height, FirstName, LastName, Gender, SearchGender, InterestedIn, HasChildren, Religion, Location, LiveAbout, PrivacySettings, Languages, Ethnicity, Interests, BodyType, Smoker, CovidVaccinationStatus, Education, LookingFor, Orientation, IsGdprMessageRequired, Images }

    var about: String? by field(Field.About)
    var liveAbout: String? by field(Field.LiveAbout)
    var age: Int? by field(Field.Age)
    var birthdate: Date? by field(Field.Birthdate)
    var height: Int? by field(Field.Height)
    var firstName: String? by field(Field.FirstName)
    var lastName: String? by field(Field.LastName)
    var gender: Gender? by field(Field.Gender)
    var searchGender: SearchGender? by field(Field.SearchGender)
    var interestedIn: InterestedIn? by field(Field.InterestedIn)
    var hasChildren: HasChildren? by field(Field.HasChildren)
    var religion: Religion? by field(Field.Religion)
    var ethnicity: List<Ethnicity>? by field(Field.Ethnicity)
    var interests: List<Interest>? by field(Field.Interests)
    var bodyTypes: List<BodyType>? by field(Field.BodyType)
    var lookingFor: List<LookingFor>? by field(Field.LookingFor)
    var smoker: Smoker? by field(Field.Smoker)
    var education: Education? by field(Field.Education)
    var covidVaccinationStatus: CovidVaccinationStatus? by field(Field.CovidVaccinationStatus)
    var location: LocationUpdate? by field(Field.Location)
    var privacySettings: PrivacySettingsUpdate? by field(Field.PrivacySettings)
    var languages: List<Locale>? by field(Field.Languages)
    var orientation: Orientation? by field(Field.Orientation)
    var isGdprMessageRequired: Boolean? by field(Field.IsGdprMessageRequired)
    var images: List<URL>? by field(Field.Images)

    /**
     * Returns the existing location, or creates one and assigns it through the location setter so
     * that later calls reuse the same object.
     */
    private fun getOrCreateLocation() = location
        ?: LocationUpdate()
            .also { location = it }

    private fun getOrCreatePrivacySettings() = privacySettings
        ?: PrivacySettingsUpdate()
            .also { privacySettings = it }

    /**
     * Creates the nested location even when city is null; e.g. locationCity("A") then
     * locationState("B") leave one LocationUpdate holding both values.
     */
    fun locationCity(city: String?) {
        getOrCreateLocation().city = city
    }

    fun locationCountry(country: String?) {
        getOrCreateLocation().country = country
    }

    fun locationState(state: String?) {
        getOrCreateLocation().state = state
    }

    fun privacySettingsShowGdprData(showGdprData: Boolean) {
        getOrCreatePrivacySettings().showGdprData = showGdprData
    }
}
