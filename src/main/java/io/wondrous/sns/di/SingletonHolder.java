package io.wondrous.sns.di;

/**
 * Holds the shared {@link LoaderProvider} instance.
 */
public final class SingletonHolder {

    /**
     * Created once during class initialization, which the JVM performs on first use and makes
     * thread-safe.
     */
    public static final LoaderProvider instance = new LoaderProvider();

    private SingletonHolder() {}

}
