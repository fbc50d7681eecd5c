/*
 * Drives cursor-based paging for a view: loadFirst resets the cursor and fetches the first page,
 * and loadNext fetches the page after the stored cursor. Each response either updates the view and
 * stores the next cursor, or ends paging by clearing the cursor when the page is empty or has no
 * next cursor. A first load cancels an in-flight load-more. Load-more refuses to start while
 * either load is active, so only one request writes nextCursor at a time. Each subscription is
 * also added to the inherited subscriptions collection.
 */
package com.obbevio.mvp;

import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public final class PaginatePresenter<T extends PaginatePresentationModel>
        extends MvpRxJavaPresenter<PaginateMvp.View<T>> implements PaginateMvp.Presenter {

    /**
     * Null means no further page is known, so loadNext only hides the load-more indicator.
     */
    public String nextCursor;

    public Subscription firstLoadSubscription;

    public Subscription loadMoreSubscription;

    public final PaginateMvp.Model<T> model;

    public PaginatePresenter(PaginateMvp.Model<T> model) {
        this.model = model;
    }

    @Override
    public void loadFirst() {
        if (RxUtils.isActive(firstLoadSubscription)) {
            return;
        }

        // Cancelled so that an older page cannot arrive after the reset and append to the fresh
        // content.
        if (RxUtils.isActive(loadMoreSubscription)) {
            loadMoreSubscription.unsubscribe();
        }

        getView().showLoading();
        // Cleared before the request so that the model is asked for the first page.
        nextCursor = null;

        firstLoadSubscription = model.load(nextCursor).subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showLoadingError();
            }

            @Override
            public void onNext(T presentationModel) {
                // An empty items list ends paging and shows the empty state instead of content.
                if (presentationModel.items.isEmpty()) {
                    nextCursor = null;
                    getView().showContentEmpty();
                    getView().hideLoadingMore();
                } else {
                    updateCursor(presentationModel);
                    getView().updateItems(presentationModel);
                    getView().showContent();
                }
            }
        });
        subscriptions.add(firstLoadSubscription);
    }

    @Override
    public void loadNext() {
        if (RxUtils.isActive(firstLoadSubscription) || RxUtils.isActive(loadMoreSubscription)) {
            return;
        }

        // A null cursor here means paging has ended, or the first load has not produced a cursor
        // yet.
        if (nextCursor == null) {
            getView().hideLoadingMore();
            return;
        }

        getView().showLoadingMore();

        loadMoreSubscription = model.load(nextCursor).subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().showLoadingError();
                getView().hideLoadingMore();
            }

            @Override
            public void onNext(T presentationModel) {
                // An empty page ends paging but leaves the items already shown in place, with no
                // empty state.
                if (presentationModel.items.isEmpty()) {
                    nextCursor = null;
                    getView().hideLoadingMore();
                } else {
                    updateCursor(presentationModel);
                    getView().updateItems(presentationModel);
                }
            }
        });
        subscriptions.add(loadMoreSubscription);
    }

    /**
     * A non-null nextCursor becomes the next cursor and keeps the load-more indicator shown. A null one ends
     * paging.
     */
    private void updateCursor(PaginatePresentationModel presentationModel) {
        if (presentationModel.nextCursor != null) {
            this.nextCursor = presentationModel.nextCursor;
            getView().showLoadingMore();
        } else {
            this.nextCursor = null;
            getView().hideLoadingMore();
        }
    }

}
