/*
 * Loads the summary of a finished broadcast into the view. Loading is shown first, then the
 * model's single result fills the cover, applause, duration and viewer count. The replay prompt
 * appears only when the broadcaster has replays. Any load error simply closes the view, and both
 * the close and replay choices end in finish.
 */
package com.obbevio.live.stream.publish.summary;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class StreamPublishSummaryPresenter extends MvpRxJavaPresenter<StreamPublishSummaryMvp.View> implements StreamPublishSummaryMvp.Presenter {

    public final StreamPublishSummaryMvp.Model model;

    public StreamPublishSummaryPresenter(StreamPublishSummaryMvp.Model model) {
        this.model = model;
    }

    @Override
    public void closeSelected() {
        getView().finish();
    }

    @Override
    public void loadSummary() {
        getView().showLoading();
        Subscription subscription = model.stream().subscribe(new StubSubscriber() {
            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().finish();
            }

            @Override
            public void onNext(Object o) {
                StreamPublishSummaryInfo info = (StreamPublishSummaryInfo)o;
                Stream stream = info.stream;
                getView().hideLoading();
                getView().showCoverPhoto(stream.photoTemplateUrl());
                getView().showApplauseCount(stream.applauseCount());
                getView().showDuration(stream.duration());
                getView().showViewersCount(stream.viewersCount());
                // For example, a count of 0 leaves the replay prompt hidden, while 1 or more shows
                // it.
                if (info.replayCount > 0) {
                    getView().showReplays();
                }
            }
        });
        // Added to the inherited subscriptions collection rather than kept in a field of this
        // class.
        subscriptions.add(subscription);
    }

    @Override
    public void viewReplaysSelected() {
        // Replay navigation is requested first, then the summary closes.
        getView().navigateToReplays();
        getView().finish();
    }
}
