package io.wondrous.sns.broadcast;

/**
 * The one {@link VideoEventsFactory}, shared by every injection.
 */
public final class VideoEventsFactoryHolder {

    public static final VideoEventsFactory INSTANCE = new VideoEventsFactory();

    private VideoEventsFactoryHolder() {
    }
}
