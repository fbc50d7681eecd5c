// Stand-in for androidx.room:room-rxjava2's RxRoom (not served by Maven Central): a Flowable that
// runs a query when subscribed and again each time one of the named tables is invalidated by a
// write through the database.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        FlowableOnSubscribe<Set<String>> changes = emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            // the first run, before any write
            emitter.onNext(Collections.<String>emptySet());
        };
        return Flowable.create(changes, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(tables -> Maybe.fromCallable(callable));
    }
}
