/*
 * Link handler that holds only the injected Context.
 */
package deeplink;

import android.content.Context;

import javax.inject.Inject;

import navigation.LinkHandler;

public final class ContextProvider implements LinkHandler {
    public final Context context;

    @Inject
    public ContextProvider(Context context) {
        this.context = context;
    }
}
