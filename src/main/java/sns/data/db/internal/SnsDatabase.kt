/*
 * Declares the Room database that hands out four DAOs, plus a private Gson parsing helper.
 */
package sns.data.db.internal

import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sns.data.db.events.EventsDao
import sns.data.db.moments.MomentsDao
import sns.data.db.profile.ProfileDao
import sns.data.db.sharedchat.SharedChatDao

/**
 * Any exception while parsing, malformed JSON included, yields defaultValue; the anonymous
 * TypeToken subclass keeps generic arguments such as List<String>.
 */
private inline fun <reified T : Any> Gson.fromJsonOrDefault(json: String, defaultValue: T): T =
    runCatching {
        fromJson<T>(json, object : TypeToken<T>() {}.type)
    }.getOrDefault(defaultValue)

/**
 * The sns library's local database; its schema is the one [SnsDatabaseOpenDelegate] creates.
 */
abstract class SnsDatabase : RoomDatabase() {

    abstract fun eventsDao(): EventsDao

    abstract fun momentsDao(): MomentsDao

    abstract fun profileDao(): ProfileDao

    abstract fun sharedChatDao(): SharedChatDao
}
