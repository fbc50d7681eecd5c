/*
 * Builds a JSON patch of subscription settings; stringField binds each property to a JSON key, so
 * themeId maps to chatColorId and note to subscriberNote.
 */
package io.wondrous.sns.api.tmg.subscriptions

import io.wondrous.sns.api.model.JsonPatch

class TmgSubsSettingsPatch : JsonPatch() {

    var themeId by stringField("chatColorId")

    var emojis by stringField("emoji")

    var groupName by stringField("groupName")

    var note by stringField("subscriberNote")

    var heartEmoji by stringField("heartEmoji")
}
