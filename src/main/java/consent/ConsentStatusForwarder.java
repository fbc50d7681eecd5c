/*
 * Turns each consent state change into a Boolean on the stream.
 */
package consent;

import androidx.annotation.NonNull;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import rxobservable.StreamEmitter;

/**
 * Forwards consent change events to the supplied emitter.
 */
public final class ConsentStatusForwarder implements ConsentStatusChangeListener {

    public final ObservableEmitter<Boolean> emitter;

    public ConsentStatusForwarder(StreamEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onConsentStateChange(@NonNull ConsentStatus oldConsentStatus,
                                     @NonNull ConsentStatus newConsentStatus,
                                     boolean canCollectPersonalInformation) {
        // True only when the new status is EXPLICIT_YES and personal data may be collected; for
        // example, EXPLICIT_YES with canCollectPersonalInformation false gives false.
        final Boolean granted = (ConsentStatus.EXPLICIT_YES.equals(newConsentStatus)
            && canCollectPersonalInformation);
        // Every change emits a value, so repeated identical values can reach subscribers.
        emitter.onNext(granted);
    }

}
