/*
 * Stand-in for androidx.paging:paging-rxjava2's RxPagedListBuilder (not served on Maven Central), written
 * from its callers: builds a PagedList from the factory's data source and emits a new one, from the last
 * loaded key, each time that data source is invalidated; a boundary callback, when set, hears when the
 * list's ends are reached.
 */
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> factory;
    private final PagedList.Config config;
    private Scheduler fetchScheduler = Schedulers.io();
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        fetchScheduler = scheduler;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> callback) {
        boundaryCallback = callback;
        return this;
    }

    /**
     * Lists are emitted on the fetch scheduler, because nothing here calls observeOn; the
     * library's builder observes on its notify scheduler, which is the main thread by default.
     */
    public Observable<PagedList<Value>> buildObservable() {
        Scheduler scheduler = fetchScheduler;
        return Observable.create(new PagedListOnSubscribe(command -> scheduler.scheduleDirect(command)))
                .subscribeOn(scheduler);
    }

    private final class PagedListOnSubscribe implements ObservableOnSubscribe<PagedList<Value>>,
            DataSource.InvalidatedCallback {

        private final Executor fetchExecutor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private ObservableEmitter<PagedList<Value>> emitter;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        PagedListOnSubscribe(Executor fetchExecutor) {
            this.fetchExecutor = fetchExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            this.emitter = emitter;
            emitter.setCancellable(() -> {
                if (dataSource != null) dataSource.removeInvalidatedCallback(this);
            });
            emitter.onNext(createPagedList());
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) {
                fetchExecutor.execute(() -> emitter.onNext(createPagedList()));
            }
        }

        @SuppressWarnings("unchecked")
        private PagedList<Value> createPagedList() {
            Key initialKey = list == null ? null : (Key) list.getLastKey();
            do {
                if (dataSource != null) dataSource.removeInvalidatedCallback(this);
                dataSource = factory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(mainHandler::post)
                        .setFetchExecutor(fetchExecutor)
                        .setInitialKey(initialKey)
                        .setBoundaryCallback(boundaryCallback)
                        .build();
            } while (list.isDetached());
            return list;
        }
    }
}
