/*
 * Drives the view from the model one page at a time and tracks the cursor for the next page.
 * loadFirst restarts from a null cursor and picks the empty or the content state, while loadNext
 * fetches the following page only when a cursor exists and no load is running. Each load takes
 * only the first emission, and its subscription is added to the presenter's subscriptions.
 */
package com.obbevio.live.profile.secondary;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.RxUtils;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class SecondaryStreamsPresenter extends
    MvpRxJavaPresenter<SecondaryStreamsMvp.View>
    implements SecondaryStreamsMvp.Presenter {

    public final SecondaryStreamsMvp.Model model;

    /**
     * Cursor for the next page; null before the first load delivers or when the last response gave
     * none, and loadNext stops on null.
     */
    public String nextCursor;

    public Subscription firstLoadSubscription;

    public Subscription nextLoadSubscription;

    public SecondaryStreamsPresenter(SecondaryStreamsMvp.Model model) {
        this.model = model;
    }

    @Override
    public void loadFirst() {
        getView().showLoading();
        nextCursor = null;

        // first() reduces the model's combined stream to a single result, so later emissions from
        // either source are not shown.
        firstLoadSubscription = model.streams(nextCursor)
            .first()
            .subscribe(new StubSubscriber<SecondaryStreamsResult>() {
                @Override
                public void onError(Throwable e) {
                    getView().showLoadingError();
                }

                @Override
                public void onNext(SecondaryStreamsResult result) {
                    nextCursor = result.nextCursor;

                    // The empty branch fills the empty view's subtitle with the user's name and
                    // skips the replay counter.
                    if (result.liveStreams.isEmpty() && result.replayStreams.isEmpty()) {
                        getView().showContentEmpty();
                        getView().updateLiveStreams(result.liveStreams);
                        getView().updateReplayStreams(result.replayStreams);
                        getView().updateUserDisplayName(result.user.displayName());
                    } else {
                        getView().showContent();
                        getView().updateLiveStreams(result.liveStreams);
                        getView().updateReplayStreams(result.replayStreams);
                        // The counter is the response total minus the live items held, so a total
                        // of 25 with 3 live streams gives 22.
                        getView().updateReplaysCounter(result.totalCount - result.liveStreams.items.size());
                    }
                }
            });
        subscriptions.add(firstLoadSubscription);
    }

    @Override
    public void loadNext() {
        // These guards block a page load when there is no cursor, while the first load is still
        // active, or while another page load is running.
        if (nextCursor == null) return;
        if (RxUtils.isActive(firstLoadSubscription)) return;
        if (RxUtils.isActive(nextLoadSubscription)) return;

        getView().showLoadingNext();

        nextLoadSubscription = model.streams(nextCursor)
            .first()
            .subscribe(new StubSubscriber<SecondaryStreamsResult>() {
                @Override
                public void onError(Throwable e) {
                    // After the error toast the footer is removed and swipe refresh is enabled
                    // again, the same as on success.
                    getView().showLoadingNextError();
                    getView().hideLoadingNext();
                }

                @Override
                public void onNext(SecondaryStreamsResult result) {
                    nextCursor = result.nextCursor;
                    getView().hideLoadingNext();
                    getView().updateLiveStreams(result.liveStreams);
                    getView().updateReplayStreams(result.replayStreams);
                    getView().updateReplaysCounter(result.totalCount - result.liveStreams.items.size());
                }
            });
        subscriptions.add(nextLoadSubscription);
    }

    @Override
    public void streamSelected(Stream stream) {
        getView().navigateToWatchStream(stream);
    }

    @Override
    public void streamReported(Stream stream) {
    }

    @Override
    public void reportStream(Stream stream) {
        getView().navigateToReportStream(stream);
    }
}
