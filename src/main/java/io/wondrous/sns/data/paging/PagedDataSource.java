package io.wondrous.sns.data.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

/**
 * A page-keyed source that hands load failures to a {@link Callback}.
 */
public abstract class PagedDataSource<Key, Value> extends PageKeyedDataSource<Key, Value> {

    /**
     * Receives the errors that occur while loading pages.
     */
    public interface Callback {

        void onError(Throwable throwable);
    }

    public abstract static class Factory<Key, Value> extends DataSource.Factory<Key, Value> {

        public final MutableLiveData<Throwable> liveError = new MutableLiveData<>();

        /**
         * Each new source, such as one created after an invalidation, first clears the last error.
         */
        @Override
        public final DataSource<Key, Value> create() {
            liveError.postValue(null);
            return create(liveError::postValue);
        }

        public abstract DataSource<Key, Value> create(Callback callback);
    }

    private final Callback mCallback;

    public PagedDataSource(Callback callback) {
        this.mCallback = callback;
    }

    public void onError(Throwable throwable) {
        mCallback.onError(throwable);
    }
}
