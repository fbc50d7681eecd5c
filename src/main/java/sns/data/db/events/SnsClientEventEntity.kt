package sns.data.db.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored client event, a row of the client_events table that SnsDatabaseOpenDelegate creates.
 * The body is kept as its JSON text; an ongoing event is not sent until it is flushed.
 */
@Entity(tableName = "client_events")
data class SnsClientEventEntity(
    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "body")
    val body: String,

    @ColumnInfo(name = "timestamp")
    val timestamp: String,

    @PrimaryKey
    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "schema_name")
    val schemaName: String,

    @ColumnInfo(name = "schema_version")
    val schemaVersion: Int,

    @ColumnInfo(name = "is_ongoing")
    val isOngoing: Boolean
)
