/*
 * Provides the upload graph's concrete objects: one Gson, a URI store built on it, an image
 * processor and the Room database. Each is shared per component through MediaUploaderScope. The
 * DAO provider is unscoped but reads from the scoped database.
 */
package sns.media.uploader

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import sns.media.processor.BitmapImageProcessor
import sns.media.processor.ImageProcessor
import sns.media.uploader.db.MediaUploaderDao
import sns.media.uploader.db.MediaUploaderDatabase
import sns.media.uploader.internal.MediaUploaderScope
import sns.media.uploader.work.MediaUploadUriStore

@Module
object MediaUploadModule {
    @MediaUploaderScope
    @Provides
    @JvmStatic
    fun providesGson(): Gson = Gson()

    /**
     * Receives the same scoped Gson instance that the rest of the graph uses.
     */
    @MediaUploaderScope
    @Provides
    @JvmStatic
    fun providesUploadUriStore(context: Context, gson: Gson): MediaUploadUriStore = MediaUploadUriStore(context, gson)

    @MediaUploaderScope
    @Provides
    @JvmStatic
    fun providesImageProcessor(context: Context): ImageProcessor =
        BitmapImageProcessor.Factory(context).create()

    /**
     * Room tries the registered migrations first. If no migration path covers a schema change, it
     * drops and recreates the database, and stored upload records are lost.
     */
    @MediaUploaderScope
    @Provides
    @JvmStatic
    fun providesUploaderDb(context: Context): MediaUploaderDatabase =
        Room.databaseBuilder(context, MediaUploaderDatabase::class.java, "sns-media-uploader-db")
            .addMigrations(*MediaUploaderDatabase.MIGRATIONS)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Unscoped, so each injection calls this method again, but always on the single scoped
     * database.
     */
    @Provides
    fun mediaUploaderDao(db: MediaUploaderDatabase): MediaUploaderDao = db.mediaUploaderDao()
}
