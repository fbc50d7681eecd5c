/*
 * Privacy patch: setting a flag writes it into the patch JSON, so only set flags are sent, and
 * null ones go as JSON null.
 */
package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.model.JsonPatch

import kotlin.properties.Delegates

class TmgPrivacySettingsPatch : JsonPatch() {
    var showLocation: Boolean? by Delegates.observable<Boolean?>(null) { _, _, value -> json.addProperty("showLocation", value) }
    var showGdprData: Boolean? by Delegates.observable<Boolean?>(null) { _, _, value -> json.addProperty("showGdprData", value) }
}
