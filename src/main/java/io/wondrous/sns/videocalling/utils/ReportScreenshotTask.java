/*
 * Turns the current GL frame of a GLSurfaceView into JPEG bytes and hands them to a callback.
 * capture reads the pixels on the GL thread, then passes the raw int array to this AsyncTask.
 * doInBackground flips the rows, builds a bitmap, scales it to 360x640 and compresses it. Failures
 * are returned as the result value rather than thrown. onPostExecute sends either bytes or an
 * error to the callback, then drops the callback.
 */
package io.wondrous.sns.videocalling.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.meetme.util.Streams;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.nio.IntBuffer;

public class ReportScreenshotTask extends AsyncTask<int[], Void, Object> {

    @Nullable
    public ScreenShotCallback mCallback;
    public final int mWidth;
    public final int mHeight;

    public interface ScreenShotCallback {
        void onScreenShotCaptured(@NonNull byte[] bytes);
        void onScreenShotError(@NonNull Exception e);
    }

    @UiThread
    public static void capture(GLSurfaceView glView, int width, int height, ScreenShotCallback callback) {
        // glReadPixels needs the GL context, which is current only on the renderer thread, so the
        // read is queued there.
        glView.queueEvent(() -> {
            // One int per RGBA pixel: a 720x1280 view needs 921,600 ints.
            IntBuffer bitmapBuffer = IntBuffer.allocate(width * height);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bitmapBuffer);
            new ReportScreenshotTask(width, height, callback)
                    .execute(bitmapBuffer.array());
        });
    }

    public ReportScreenshotTask(int width, int height, @Nullable ScreenShotCallback callback) {
        mWidth = width;
        mHeight = height;
        mCallback = callback;
    }

    @Override
    public Object doInBackground(int[]... params) {
        // Bad input is returned, not thrown, so onPostExecute can report it through the error
        // callback.
        if (params == null || params.length <= 0) {
            return new IllegalArgumentException("Invalid pixel array");
        }

        if (mWidth <= 0 || mHeight <= 0) {
            return new IllegalArgumentException("Invalid width and height, width: "
                    + mWidth + ", height: " + mHeight);
        }

        ByteArrayOutputStream bos = null;
        try {
            // The output size is fixed whatever the source aspect ratio is.
            int screenShotWidth = 360;
            int screenShotHeight = 640;

            // Flip the rows vertically, GL reads pixels from the bottom row up
            int[] colors = new int[mWidth * mHeight];
            for (int i = 0; i < mHeight; i++) {
                for (int j = 0; j < mWidth; j++) {
                    // With height 3, source row 0 lands in row 2 and row 2 lands in row 0, so the
                    // image comes out top-first.
                    int axis = (mHeight - i - 1) * mWidth + j;
                    colors[axis] = params[0][i * mWidth + j];
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(colors));

            // With filter false the scaling samples pixels without smoothing.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenShotWidth, screenShotHeight, false);

            bos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bytes = bos.toByteArray();

            //bitmaps are not needed anymore
            if (bitmap != scaledBitmap) {
                scaledBitmap.recycle();
            }
            bitmap.recycle();

            return bytes;
        } catch (Exception e) {
            // Any failure, including one from bitmap allocation or compression, becomes the task
            // result.
            return e;
        } finally {
            Streams.closeQuietly(bos);
        }
    }

    @Override
    public void onPostExecute(Object path) {
        //callback should be called on main(UI) thread
        if (mCallback != null) {
            // The result is either an Exception, a byte array, or something else, and each case
            // maps to one callback.
            if (path instanceof Exception) {
                mCallback.onScreenShotError((Exception) path);
            } else if (path instanceof byte[]) {
                final byte[] screenShot = (byte[]) path;
                if (screenShot.length > 0) {
                    mCallback.onScreenShotCaptured(screenShot);
                } else {
                    // An empty compressed array counts as a failure.
                    mCallback.onScreenShotError(new FileNotFoundException("Invalid file"));
                }
            } else {
                mCallback.onScreenShotError(new IllegalArgumentException("Object was not an expected type: " + path));
            }
        }
        // Cleared even when null, so the task keeps no callback reference after delivery.
        mCallback = null;
    }
}
