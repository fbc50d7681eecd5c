package cache;

import androidx.annotation.Nullable;

import io.wondrous.sns.repo.SingleItemCache;

/**
 * One value, kept until it is cleared or, when maxAgeMillis is above 0, until maxAgeMillis after
 * it was put (wall clock).
 */
public class LiveBonusCache<T> extends SingleItemCache<T> {

    public final long maxAgeMillis;

    public long putTime;

    public LiveBonusCache(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean isCacheValid() {
        return super.isCacheValid() && (maxAgeMillis <= 0 || System.currentTimeMillis() - putTime <= maxAgeMillis);
    }

    @Override
    public void put(@Nullable T value) {
        super.put(value);
        putTime = System.currentTimeMillis();
    }
}
