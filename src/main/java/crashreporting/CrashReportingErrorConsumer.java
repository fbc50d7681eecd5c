package crashreporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

/**
 * {@link ValueConsumer} that reports throwables to Firebase Crashlytics.
 */
public final class CrashReportingErrorConsumer implements Consumer {

    /**
     * Records a throwable.
     */
    @Override public final void accept(Object o) {
        // The cast is outside the try, so a non-Throwable argument throws ClassCastException to
        // the caller. Only Exceptions raised while recording are swallowed; Errors still
        // propagate.
        Throwable throwable = (Throwable) o;
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            // Failures while reporting are ignored.
        }

    }
}
