/*
 * Drives a compact sample of the primary stream list. On attach it loads the streams from the
 * model and shows the section only when at least one stream is present. Select and delete actions
 * are forwarded to an inner PrimaryStreamsPresenter built over the same model.
 */
package com.obbevio.live.profile.primary;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class PrimaryStreamsSamplePresenter extends MvpRxJavaPresenter<PrimaryStreamsSampleMvp.View> implements PrimaryStreamsSampleMvp.Presenter {
  public final PrimaryStreamsMvp.Model model;
  public final PrimaryStreamsPresenter presenter;

  public PrimaryStreamsSamplePresenter(PrimaryStreamsMvp.Model model) {
    this.model = model;
    presenter = new PrimaryStreamsPresenter(model);
    addPresenter(presenter);
  }

  @Override
  public void attachView(@NonNull PrimaryStreamsSampleMvp.View view) {
    super.attachView(view);

    // The section stays hidden until the first load emits, so an empty or still-loading section
    // takes no space.
    getView().hideView();

    Subscription subscription = model.load(null).subscribe(new StubSubscriber() {
      @Override
      public void onNext(Object tileUiModel) {
        // Each emission is cast to StreamsModel. An empty streams list hides the section again;
        // otherwise the section is shown and refilled.
        StreamsModel uiModel = (StreamsModel) tileUiModel;
        if (uiModel.streams.isEmpty()) {
          getView().hideView();
        } else {
          getView().showView();
          getView().updateItems(uiModel);
        }
      }
    });
    subscriptions.add(subscription);
  }

  @Override
  public void deleteStream(Stream stream) {
    presenter.deleteStream(stream);
  }

  @Override
  public void deleteStreamConfirmed(Stream stream) {
    presenter.deleteStreamConfirmed(stream);
  }

  @Override
  public void seeAllSelected() {
    getView().navigateToSeeAll();
  }

  @Override
  public void selectStream(Stream stream) {
    presenter.selectStream(stream);
  }
}
