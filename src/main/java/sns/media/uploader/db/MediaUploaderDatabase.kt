/*
 * Room database holding only the media_upload table at schema version 1. Converters store a Uri as
 * its string form and a State as its integer serializeValue. Callers reach the tables through
 * mediaUploaderDao.
 */
package sns.media.uploader.db

import android.net.Uri
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import sns.media.uploader.db.MediaUploadEntity.State

@Database(entities = [MediaUploadEntity::class], version = MediaUploaderDatabase.VERSION)
@TypeConverters(MediaUploaderDatabase.Companion.Converters::class)
abstract class MediaUploaderDatabase : RoomDatabase() {
    companion object {
        const val VERSION = 1

        /**
         * This array is empty, so it supplies no schema migration from any earlier version.
         */
        val MIGRATIONS = arrayOf<Migration>()

        class Converters {
            @TypeConverter
            fun toUri(uriString: String?): Uri? = uriString?.let { Uri.parse(it) }

            @TypeConverter
            fun fromUri(uri: Uri?): String? = uri?.toString()


            // Unknown stored values fall back to PENDING.
            @TypeConverter
            fun toUploadState(value: Int) = State.values().firstOrNull { it.serializeValue == value } ?: State.PENDING

            // This is the inverse of toUploadState: for example, CANCELLED is stored as 3 and read
            // back as CANCELLED.
            @TypeConverter
            fun fromUploadState(state: State) = state.serializeValue
        }
    }

    abstract fun mediaUploaderDao(): MediaUploaderDao
}
