/*
 * Carries the location changes of an update. Each property delegates to field() with its own Field
 * entry as the key.
 */
package io.wondrous.sns.data.model

class LocationUpdate : Update<LocationUpdate.Field>() {
    enum class Field { Country, State, City, Latitude, Longitude }

    var country: String? by field(Field.Country)
    var state: String? by field(Field.State)
    var city: String? by field(Field.City)
    var latitude: Double? by field(Field.Latitude)
    var longitude: Double? by field(Field.Longitude)
}
