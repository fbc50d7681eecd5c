package sns.stories.data

import io.wondrous.sns.data.model.Update
import kotlin.properties.Delegates

/**
 * The fields of a story to change; only the fields assigned reach the patch.
 */
class StoryUpdate : Update<StoryUpdate.Field>() {
    var highlightId: String? by Delegates.observable(null) { _, _, _ -> changedFields.add(Field.HighlightId) }
    var subscriberOnly: Boolean? by Delegates.observable(null) { _, _, _ -> changedFields.add(Field.SubscriberOnly) }
    var like: Boolean? by Delegates.observable(null) { _, _, _ -> changedFields.add(Field.Like) }

    enum class Field {
        HighlightId,
        SubscriberOnly,
        Like
    }
}
