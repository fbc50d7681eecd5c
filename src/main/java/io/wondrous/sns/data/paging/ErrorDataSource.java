package io.wondrous.sns.data.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.Objects;

/**
 * A page-keyed source that reports load failures through an ErrorCallback.
 */
public abstract class ErrorDataSource<Key, Value> extends PageKeyedDataSource<Key, Value> {

    /**
     * Callback used when an error occurs loading data in {@link PageKeyedDataSource}
     */
    public interface ErrorCallback {

        /**
         * Relay an error to listeners
         *
         * @param throwable the exception which occurred while loading data
         */
        void onError(Throwable throwable);
    }

    public abstract static class Factory<Key, Value> extends DataSource.Factory<Key, Value> {

        public final MutableLiveData<Throwable> liveError = new MutableLiveData<>();

        /**
         * Each new source, such as one created after an invalidation, first clears the last error.
         * postValue lets background loads report errors, but only the latest value posted before
         * delivery reaches observers.
         */
        @Override
        public final DataSource<Key, Value> create() {
            liveError.postValue(null); // Clear out previous error
            return create(throwable -> {
                liveError.postValue(throwable);
            });
        }

        public abstract DataSource<Key,Value> create(ErrorCallback errorCallback);
    }

    public final ErrorCallback mErrorCallback;

    public ErrorDataSource(ErrorCallback errorCallback) {
        // A null callback fails here, at construction.
        this.mErrorCallback = Objects.requireNonNull(errorCallback);
    }

    public void onError(Throwable throwable) {
        mErrorCallback.onError(throwable);
    }

    /**
     * Runs {@link #loadInitial2}; whatever it throws goes to the ErrorCallback.
     */
    @Override
    public void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback) {
        try {
            loadInitial2(params, callback);
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * Runs {@link #loadAfter2}; whatever it throws goes to the ErrorCallback.
     */
    @Override
    public void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback) {
        try {
            loadAfter2(params, callback);
        } catch (Exception e) {
            onError(e);
        }
    }

    public void loadInitial2(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback) {
    }

    public void loadAfter2(LoadParams<Key> params, LoadCallback<Key, Value> callback) {
    }

    /**
     * Starts the feed again: this source is invalidated, so a new one loads the first page.
     */
    public void reset() {
        invalidate();
    }

    /**
     * Drops what this source loaded: it is invalidated, so the next load starts afresh.
     */
    public void clear() {
        invalidate();
    }
}
