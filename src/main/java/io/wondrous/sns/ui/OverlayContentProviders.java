package io.wondrous.sns.ui;

/**
 * The one overlay content view model provider; it holds no state, so every component shares it.
 */
public final class OverlayContentProviders {

    public static final OverlayContentProvider provider = new OverlayContentProvider();

    private OverlayContentProviders() {
    }
}
