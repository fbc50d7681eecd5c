package io.wondrous.sns.data.events.store

import androidx.room.ColumnInfo
import com.google.gson.JsonElement
import java.util.Date

/**
 * A stored event read from the DB with its body kept as JSON.
 */
data class JsonClientEvent(

    @ColumnInfo
    val tmgUserId: String,

    @ColumnInfo
    val body: JsonElement,

    @ColumnInfo
    val date: Date,

    @ColumnInfo
    val uuid: String,

    @ColumnInfo
    val eventName: String,

    @ColumnInfo
    val schemaVersion: Int
)
