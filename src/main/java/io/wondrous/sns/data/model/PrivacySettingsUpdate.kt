/*
 * Carries privacy changes for an update. Each property delegates to field() under its Field key.
 */
package io.wondrous.sns.data.model

class PrivacySettingsUpdate : Update<PrivacySettingsUpdate.Field>() {
    enum class Field { ShowLocation, ShowGdprData }

    var showLocation: Boolean? by field(Field.ShowLocation)
    var showGdprData: Boolean? by field(Field.ShowGdprData)
}
