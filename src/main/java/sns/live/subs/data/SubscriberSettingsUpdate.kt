package sns.live.subs.data

import io.wondrous.sns.data.model.Update

class SubscriberSettingsUpdate : Update<SubscriberSettingsUpdate.Field>() {
    var themeId: String? by field(Field.ThemeId)
    var emojis: String? by field(Field.Emojis)
    var groupName: String? by field(Field.GroupName)
    var note: String? by field(Field.Note)
    var heartEmoji: String? by field(Field.HeartEmoji)

    /**
     * No property here uses Unknown; each other entry backs exactly one delegated property above.
     */
    enum class Field {
        ThemeId, Emojis, GroupName, Note, HeartEmoji, Unknown
    }
}
