package io.wondrous.sns.api.parse.model

import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsUserDetails
import java.util.Date

/**
 * A bouncer as the Parse server keeps it (class `SnsBouncer`): the bouncer's details, the
 * broadcaster who made them one and when.
 */
class ParseSnsBouncer(fields: Map<String, Any?>) : ParseDataObject(fields), SnsBouncer {

    val objectId: String get() = string("objectId").orEmpty()

    val bouncerDetails: SnsUserDetails?
        get() = obj<SnsUserDetails>("bouncer") { ParseSnsUserDetails(it) }

    val createdAt: Date? get() = date("createdAt")
}
