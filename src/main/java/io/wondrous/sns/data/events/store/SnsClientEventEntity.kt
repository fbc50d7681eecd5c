/*
 * One stored client event, keyed by a random uuid, whose schema name and version are copied from
 * the body's schema unless they are passed in.
 */
package io.wondrous.sns.data.events.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import io.wondrous.sns.data.events.model.TmgEventBody
import java.util.Date
import java.util.UUID

/**
 * The body column is written as JSON through EventsDao.Converters.
 */
@Entity(tableName = "sns_events")
@TypeConverters(EventsDao.Converters::class)
data class SnsClientEventEntity(
    @ColumnInfo(name = "tmgUserId")
    val userId: String,

    @ColumnInfo
    val body: TmgEventBody,

    @ColumnInfo(name = "date")
    val timestamp: Date = Date(),

    @ColumnInfo
    @PrimaryKey
    val uuid: UUID = UUID.randomUUID(),

    @ColumnInfo
    val schemaName: String = body.schema.eventName,

    @ColumnInfo
    val schemaVersion: Int = body.schema.version
) {
    init {
        // For example, passing schemaVersion = 2 with a body whose schema version is 3 throws
        // IllegalArgumentException.
        require(schemaName == body.schema.eventName && schemaVersion == body.schema.version) { "Schema name and version must match the schema in the body entity." }
    }
}
