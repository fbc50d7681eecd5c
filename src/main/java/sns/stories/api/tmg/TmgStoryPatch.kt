package sns.stories.api.tmg

import io.wondrous.sns.api.model.JsonPatch
import kotlin.properties.Delegates

/**
 * Only fields assigned at least once reach the patch JSON, because the observer runs on assignment
 * and not on the null initial value.
 */
class TmgStoryPatch : JsonPatch() {
    // Each assignment is written straight into the patch JSON under the field's name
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
