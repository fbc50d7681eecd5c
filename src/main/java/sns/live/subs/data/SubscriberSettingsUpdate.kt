package sns.live.subs.data

import io.wondrous.sns.data.model.Update

class SubscriberSettingsUpdate() : Update<SubscriberSettingsUpdate.Field>() {

    /**
     * The update from [dataBefore] to [noteAfter]: it sets the note only when the note changes.
     */
    constructor(dataBefore: SubscriberSettings, noteAfter: String?) : this() {
        if (noteAfter != dataBefore.note) {
            note = noteAfter
        }
    }

    var themeId: String? by field(Field.ThemeId)
    var emojis: String? by field(Field.Emojis)
    var groupName: String? by field(Field.GroupName)
    var note: String? by field(Field.Note)
    var heartEmoji: String? by field(Field.HeartEmoji)

    /** Whether any field was set. */
    fun isChanged(): Boolean = changedFields.isNotEmpty()

    /**
     * No property here uses Unknown; each other entry backs exactly one delegated property above.
     */
    enum class Field {
        ThemeId, Emojis, GroupName, Note, HeartEmoji, Unknown
    }
}
