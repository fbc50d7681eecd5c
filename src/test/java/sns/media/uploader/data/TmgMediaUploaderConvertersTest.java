/*
 * Checks that converting a stored upload row in the error state gives an upload that keeps that
 * state and carries the row's "too large" text as its error data.
 */
package sns.media.uploader.data;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sns.media.uploader.db.MediaUploadEntity;

@RunWith(RobolectricTestRunner.class)
public class TmgMediaUploaderConvertersTest {

    @Test
    public void failedRowKeepsItsResultDataAsTheUploadsErrorData() {
        // A row with id, user, target and URI, in the error state, with "too large" as its result
        // text.
        MediaUploadEntity entity = new MediaUploadEntity("upload-1", "user-1", "profile",
                Uri.parse("content://media/1"), null, MediaUploadEntity.State.ERROR, "too large",
                0.0, 0L, null, null, "batch-1", 0, true);

        Upload upload = TmgMediaUploaderConvertersKt.toUpload(entity);

        assertEquals(State.ERROR, upload.getState());
        assertEquals("too large", upload.getErrorData());
    }
}
