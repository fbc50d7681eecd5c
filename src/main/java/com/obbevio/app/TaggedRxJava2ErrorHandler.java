/*
 * RxJava error consumer that reports each throwable it receives to Crashlytics.
 */
package com.obbevio.app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

public class TaggedRxJava2ErrorHandler implements Consumer<Throwable> {
  public static Consumer<Throwable> create() {
    return new TaggedRxJava2ErrorHandler();
  }

  @Override public void accept(Throwable thr) throws Exception {
    // Any Exception thrown by the reporting call is swallowed, so accept itself does not throw it.
    try {
      FirebaseCrashlytics.getInstance().recordException(thr);
    } catch (Exception e) { }
  }
}
