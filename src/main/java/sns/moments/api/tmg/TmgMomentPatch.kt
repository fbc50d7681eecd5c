package sns.moments.api.tmg

import io.wondrous.sns.api.model.JsonPatch

import kotlin.properties.Delegates

/**
 * Properties never assigned stay out of the body, so one patch can change a single field.
 * Assigning again overwrites the entry.
 */
class TmgMomentPatch : JsonPatch() {

    // Every assignment is written into the patch's JSON body under the field's name
    var subscriberOnly: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        json.addProperty("subscriberOnly", newValue)
    }
    var highlightId: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        json.addProperty("highlightId", newValue)
    }
    var like: Boolean? by Delegates.observable<Boolean?>(null) { _, _, newValue ->
        json.addProperty("like", newValue)
    }
}
