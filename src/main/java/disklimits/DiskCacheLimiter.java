package disklimits;

/**
 * The most bytes the image disk cache may hold.
 */
public final class DiskCacheLimiter {
    public final int maxSize;

    public DiskCacheLimiter(int maxSize) {
        this.maxSize = maxSize;
    }
}
