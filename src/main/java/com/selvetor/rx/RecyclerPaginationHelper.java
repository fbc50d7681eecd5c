package com.selvetor.rx;

import androidx.annotation.CallSuper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps at most one pagination running at a time. paginate() does nothing while mPaginating is
 * true, and only onPaginateFinished() clears it.
 */
public abstract class RecyclerPaginationHelper {

    public boolean mHasPaginated;
    public boolean mPaginating;

    /**
     * Return false when there is nothing to load; the stream then completes at once and counts as
     * success. Returning true hands the emitter to the implementation, which must later call
     * onComplete or onError, or paging stays locked.
     */
    public abstract boolean onPaginate(ObservableEmitter<Void> emitter);

    /**
     * Executes {@link #onPaginate} if a paging is currently not in progress
     */
    @CallSuper
    public void paginate() {
        if (!isPaginating()) {
            onPaginateStarted();

            // With no scheduler the subscription runs on the calling thread, so onPaginate runs
            // inside paginate(), and a false return finishes before paginate() returns.
            Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                if (!onPaginate(emitter)) { // Paginate
                    emitter.onComplete();
                }
            }).subscribe(new Observer<Void>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                public void notifySuccess() {
                    onPaginateSuccess();
                }

                @Override
                public void onNext(Void aVoid) {
                    // RxJava 2 rejects null items, so onNext on a Void emitter arrives as onError.
                    // In practice success comes from onComplete.
                    notifySuccess();
                }

                @Override
                public void onError(Throwable e) {
                    onPaginateError(e);
                }

                @Override
                public void onComplete() {
                    notifySuccess();
                }
            });
        }
    }

    /**
     * Leaves mHasPaginated unchanged. Overrides must still reach onPaginateFinished(), or
     * isPaginating() stays true and paginate() never runs again.
     */
    public void onPaginateError(Throwable e) {
        onPaginateFinished();
    }

    @CallSuper
    public void onPaginateSuccess() {
        mHasPaginated = true;

        onPaginateFinished();
    }

    /**
     * Called right before the pagination starts. This method sets the "Currently Paginating" to true.
     * Consequently calling any implementation of this method should always call
     * super.onPaginateStarted().
     */
    @CallSuper
    public void onPaginateStarted() {
        mPaginating = true;
    }

    /**
     * Called right after the pagination has finished, regardless of success or error.
     * This method sets "Currently Paginating" to false. Consequently calling any
     * implementation of this method should always call super.onPaginateFinished().
     */
    @CallSuper
    public void onPaginateFinished() {
        mPaginating = false;
    }


    /**
     * @return Whether or a "Pagination" is currently in progress. Pagination is defined as the
     * period of time between {@link #onPaginateStarted()} and {@link #onPaginateFinished()} are
     * called.
     */
    public boolean isPaginating() {
        return mPaginating;
    }

    /**
     * @return Whether at least one pagination has finished successfully.
     */
    public boolean isAtTheBeginning() {
        // True once any pagination has succeeded, and never reset. Errors do not set it.
        return mHasPaginated;
    }
}
