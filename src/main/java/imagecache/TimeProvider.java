package imagecache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps decoded once and kept for the life of the process, by key: the emoji spanner keeps each
 * emoji's bitmap under its text code.
 */
public final class TimeProvider {

    public final Map<String, Bitmap> bitmaps = new HashMap<>();
}
