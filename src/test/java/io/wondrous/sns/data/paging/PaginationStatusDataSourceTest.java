/*
 * Checks that a PaginationStatusDataSource.Factory publishes the status and identity of the data
 * source it created, and clears the active source once that source is invalidated. Source loads
 * nothing; it only carries the callback the factory hands in.
 */
package io.wondrous.sns.data.paging;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginationStatusDataSourceTest {

    static class Source extends PaginationStatusDataSource<String, String> {
        Source(StatusCallback callback) {
            super(callback);
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull LoadInitialCallback<String, String> callback) {
        }

        @Override
        public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, String> callback) {
        }

        @Override
        public void loadAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<String, String> callback) {
        }
    }

    /**
     * The test calls the factory's no-argument create, which leads to this create(callback). That
     * call links Source to the factory's LiveData.
     */
    private final PaginationStatusDataSource.Factory<String, String> factory = new PaginationStatusDataSource.Factory<String, String>() {
        @NonNull
        @Override
        public DataSource<String, String> create(@NonNull PaginationStatusDataSource.StatusCallback callback) {
            return new Source(callback);
        }
    };

    @Test
    public void statusOfTheActiveSourceReachesTheFactoryUntilItIsInvalidated() {
        Source source = (Source) factory.create();
        source.updateStatus(PaginationStatus.Empty.INSTANCE);
        // Status updates reach the LiveData through the main looper, so the looper is run until
        // idle before the value is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(PaginationStatus.Empty.INSTANCE, factory.getPaginationStatusLiveData().getValue());
        assertSame(source, factory.getActiveDataSourceLiveData().getValue());

        // Once invalidated, this source must no longer be reported as active.
        source.invalidate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(factory.getActiveDataSourceLiveData().getValue());
    }
}
