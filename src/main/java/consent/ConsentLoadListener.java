/*
 * Bridges the consent dialog's load callbacks into a single-result emitter.
 */
package consent;

import androidx.annotation.NonNull;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.mobileads.MoPubErrorCode;

import io.reactivex.rxjava3.disposables.Disposable;

import rxcore.ResultEmitter;
import rxcore.ResultObserver;

import rxdisposable.DisposedMarker;

import rxerror.ErrorFactory;

import rxsingle.AtomicResultEmitter;

/**
 * Delegates consent load events to the given {@link ResultEmitter}
 */
public final class ConsentLoadListener implements ConsentDialogListener {

  public final ResultEmitter<Boolean> emitter;

  public ConsentLoadListener(AtomicResultEmitter<Boolean> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onConsentDialogLoaded() {
    Boolean result = Boolean.TRUE;
    AtomicResultEmitter<Boolean> single = (AtomicResultEmitter<Boolean>) emitter;
    Object current = single.get();
    DisposedMarker disposed = DisposedMarker.DISPOSED;
    if (current != disposed) {
      Disposable previous = (Disposable) single.getAndSet(disposed);
      if (previous != disposed) {
        ResultObserver downstream = single.downstream;
        try {
          if (result == null) {
            downstream.onError(ErrorFactory.nullValueError("onSuccess called with a null value."));
          } else {
            downstream.onSuccess(result);
          }
        } finally {
          if (previous != null) {
            previous.dispose();
          }
        }
      }
    }
  }

  @Override
  public void onConsentDialogLoadFailed(@NonNull MoPubErrorCode moPubErrorCode) {
    // The error code is turned into its string form as the exception message, and the emitter's
    // own signalError handles delivery.
    RuntimeException error = new RuntimeException(String.valueOf(moPubErrorCode));
    ((AtomicResultEmitter<Boolean>) emitter).signalError(error);
  }
}
