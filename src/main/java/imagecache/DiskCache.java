package imagecache;

import java.io.File;

/**
 * The app's one image disk cache. The images module makes it once, in the cache directory of the
 * first context that asks, and hands out that same instance afterwards.
 */
public final class DiskCache {
    /** The shared cache; guarded by the class lock where it is made. */
    public static DiskCache instance;

    public final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }
}
