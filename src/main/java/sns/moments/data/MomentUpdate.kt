/*
 * Collects a partial edit of a moment: each property starts null, and every assignment, even of
 * null or of an unchanged value, adds its Field to the inherited changedFields, so readers can
 * tell which values were set.
 */
package sns.moments.data

import io.wondrous.sns.data.model.Update
import kotlin.properties.Delegates

class MomentUpdate : Update<MomentUpdate.Field>() {
    var highlightId: String? by Delegates.observable(null) { _, _, _ -> changedFields.add(Field.HighlightId) }
    var subscriberOnly: Boolean? by Delegates.observable(null) { _, _, _ -> changedFields.add(Field.SubscriberOnly) }
    var like: Boolean? by Delegates.observable(null) { _, _, _ -> changedFields.add(Field.Like) }

    enum class Field {
        HighlightId,
        SubscriberOnly,
        Like
    }
}
