/*
 * Sets up a cursor loader over the device's external image store that returns only row ids of
 * non-empty images, newest first, forwarding a limit that defaults to 10.
 */
package com.obbevio.messaging.v2.sendbar.media.choose_image

import android.content.Context
import android.provider.MediaStore
import com.obbevio.cursor.CursorLoaderCompat

/**
 * Used to load local images.
 */
class LocalImagesCursorLoader
constructor(
        context: Context,
        limit: Int = 10
) : CursorLoaderCompat(context, limit) {

    init {
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        projection = arrayOf(MediaStore.MediaColumns._ID)
        // Drops zero-byte entries; selectionArgs stays null because the clause has no
        // placeholders.
        selection = MediaStore.MediaColumns.SIZE + " > 0 "
        selectionArgs = null
        sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC"
    }
}
