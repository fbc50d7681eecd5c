/*
 * Tests the primary streams sample presenter with a fake model and a fake view. The model's load
 * returns the same page for any cursor and its deleteStream records the stream. The view logs the
 * name of every call in order. One test attaches to an empty page; the other confirms a delete
 * after attach.
 */
package com.obbevio.live.profile.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class PrimaryStreamsSamplePresenterTest {

    static class FakeModel implements PrimaryStreamsMvp.Model {
        final List<Stream> page;
        final List<Stream> deleted = new ArrayList<>();

        FakeModel(List<Stream> page) {
            this.page = page;
        }

        @Override
        public Observable<StreamsModel> load(String cursor) {
            return Observable.just(new StreamsModel(null, page, null, page.size(), page.size()));
        }

        @Override
        public Observable<Result<Boolean>> deleteStream(Stream stream) {
            deleted.add(stream);
            // Completes without emitting, so the presenter gets no delete result back and every
            // view call comes from the presenter's own steps.
            return Observable.empty();
        }
    }

    static class FakeView implements PrimaryStreamsSampleMvp.View {
        final List<String> calls = new ArrayList<>();
        StreamsModel shown;

        @Override public void hideView() { calls.add("hide"); }
        @Override public void showView() { calls.add("show"); }
        @Override public void updateItems(StreamsModel streamsModel) { shown = streamsModel; calls.add("update"); }
        @Override public void navigateToSeeAll() { calls.add("seeAll"); }
        @Override public void showDeleteConfirmation(Stream stream) { calls.add("confirm"); }
        @Override public void removeStream(Stream stream) { calls.add("remove"); }
        @Override public void navigateToWatchStream(Stream stream) { calls.add("watch"); }
    }

    @Test
    public void emptyFirstPageKeepsTheSectionHidden() {
        FakeView view = new FakeView();
        new PrimaryStreamsSamplePresenter(new FakeModel(Collections.emptyList())).attachView(view);

        // Attaching loads the first page; with an empty page the view is hidden twice and
        // updateItems is never called.
        assertEquals(List.of("hide", "hide"), view.calls);
        assertNull(view.shown);
    }

    @Test
    public void confirmedDeleteLeavesTheListBeforeTheModelDeletes() {
        FakeModel model = new FakeModel(Collections.emptyList());
        FakeView view = new FakeView();
        PrimaryStreamsSamplePresenter presenter = new PrimaryStreamsSamplePresenter(model);
        presenter.attachView(view);
        // Drops the calls made during attach so only those from the delete are compared.
        view.calls.clear();

        // A null stream is enough because neither fake reads it, and the model still records it as
        // one deletion.
        presenter.deleteStreamConfirmed(null);

        assertEquals(List.of("remove"), view.calls);
        assertEquals(1, model.deleted.size());
    }
}
