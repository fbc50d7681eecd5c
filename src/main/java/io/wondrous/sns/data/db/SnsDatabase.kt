package io.wondrous.sns.data.db

import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.data.events.store.EventsDao
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.sharedchat.store.SharedChatDao
import java.util.Date
import java.util.UUID

/**
 * The live library's local database: client events waiting to be sent, and the shared chat inbox.
 */
abstract class SnsDatabase : RoomDatabase() {

    abstract fun eventsDao(): EventsDao

    abstract fun sharedChatDao(): SharedChatDao

    companion object {

        /**
         * Version 2 adds the shared chat inbox: its requests and the members who send them, with
         * the tables that SnsDatabase_Impl creates.
         */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `inbox_requests` (`conversation_id` TEXT NOT NULL, `conversation_name` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `last_message` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, PRIMARY KEY(`conversation_id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `member_profiles` (`user_id` TEXT NOT NULL, `network` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT, `age` INTEGER NOT NULL, `gender` TEXT, `location` TEXT, `profile_photos` TEXT, PRIMARY KEY(`user_id`))")
            }
        }
    }

    /**
     * How the columns that are not plain values are stored: dates as epoch milliseconds, uuids and
     * genders by name, locations, photos and bodies as JSON.
     */
    class Converters {

        private val gson = Gson()

        @TypeConverter
        fun fromDate(value: Date?): String? = value?.time?.toString()

        @TypeConverter
        fun toDate(value: String?): Date? = value?.toLongOrNull()?.let { Date(it) }

        @TypeConverter
        fun fromUUID(value: UUID?): String? = value?.toString()

        @TypeConverter
        fun toJsonElement(value: String?): JsonElement? = value?.let { JsonParser.parseString(it) }

        @TypeConverter
        fun fromGender(value: Gender?): String? = value?.name

        @TypeConverter
        fun toGender(value: String?): Gender? = value?.let { Gender.valueOf(it) }

        @TypeConverter
        fun fromLocation(value: TmgLocation?): String? = value?.let { gson.toJson(it) }

        @TypeConverter
        fun fromLocation(value: String?): TmgLocation? = value?.let { gson.fromJson(it, TmgLocation::class.java) }

        @TypeConverter
        fun fromProfilePhotos(value: List<TmgProfilePhoto>?): String? = value?.let { gson.toJson(it) }

        @TypeConverter
        fun toProfilePhotos(value: String?): List<TmgProfilePhoto>? =
            value?.let { gson.fromJson(it, object : TypeToken<List<TmgProfilePhoto>>() {}.type) }
    }
}
