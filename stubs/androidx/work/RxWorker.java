// Stand-in for androidx.work:work-rxjava2's RxWorker. Maven Central serves work-rxjava2 only as
// 2.11.2, whose startWork calls TaskExecutor.getSerialTaskExecutor() and androidx.concurrent's
// futures, which the build's work-runtime 2.7.1 lacks, so it cannot run here.
// A worker whose work is the Single that createWork() returns: subscribed on the worker's
// background executor, its result completes the worker's future; stopping the worker disposes it.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private volatile Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        disposable = createWork()
            .subscribeOn(getBackgroundScheduler())
            .subscribe(future::set, future::setException);
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
    }
}
