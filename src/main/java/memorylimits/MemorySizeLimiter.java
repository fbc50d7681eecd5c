package memorylimits;

/**
 * The most bytes the image memory cache may hold.
 */
public final class MemorySizeLimiter {
    public final int maxSize;

    public MemorySizeLimiter(int maxSize) {
        this.maxSize = maxSize;
    }
}
