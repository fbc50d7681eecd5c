package app.sticker;

import android.app.Application;

import com.obbevio.util.TimeProvider;

/**
 * Holds the application and the time source for the sticker code.
 */
public class ContextStore {

    public final Application application;

    public final TimeProvider timeProvider;

    public ContextStore(Application application, TimeProvider timeProvider) {
        this.application = application;
        this.timeProvider = timeProvider;
    }
}
