/*
 * Turns view events on a stream list into view calls: selecting a stream navigates to it, and
 * deleting goes through a confirmation step before the model is called.
 */
package com.obbevio.live.profile.primary;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

public class PrimaryStreamsPresenter extends MvpRxJavaPresenter<PrimaryStreamsMvp.View>
    implements PrimaryStreamsMvp.Presenter {
  public final PrimaryStreamsMvp.Model model;

  public PrimaryStreamsPresenter(
      PrimaryStreamsMvp.Model model) {
    this.model = model;
  }

  @Override
  public void deleteStream(Stream stream) {
    getView().showDeleteConfirmation(stream);
  }

  @Override
  public void deleteStreamConfirmed(Stream stream) {
    // The row is removed before the model call, and nothing here puts it back if the delete fails,
    // so the list changes whatever the outcome.
    getView().removeStream(stream);
    model.deleteStream(stream).subscribe(new StubSubscriber() {
      @Override
      public void onError(Throwable th) {
        super.onError(th);
      }

      @Override
      public void onNext(Object aVoid) {
        super.onNext(aVoid);
      }
    });
  }

  @Override
  public void selectStream(Stream stream) {
    getView().navigateToWatchStream(stream);
  }
}
