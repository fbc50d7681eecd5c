package com.obbevio.live.stream.publish.create;

import com.obbevio.rx.StubSubscriber;

/**
 * Shows the loaded photo once and then unsubscribes.
 */
public class StreamPublishCreatePresenter$1 extends StubSubscriber {
    public final StreamPublishCreatePresenter presenter;

    public StreamPublishCreatePresenter$1(StreamPublishCreatePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        String photoPath = (String) o;
        presenter.getView().updateStreamPhoto(photoPath);
        unsubscribe();
    }
}
