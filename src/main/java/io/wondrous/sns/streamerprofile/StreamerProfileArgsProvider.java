package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * get() casts whatever the wrapped provider yields to Fragment; any other type throws
 * ClassCastException.
 */
public final class StreamerProfileArgsProvider implements vv.c_2 {
    public final Provider<Fragment> provider;

    public StreamerProfileArgsProvider(vv.c_2 provider) {
        this.provider = provider;
    }

    /**
     * Reads args from StreamerProfileModule, while StreamerProfileArgsFactory.provideArgs reads
     * StreamerProfileBottomSheetModule.
     */
    public static StreamerProfileArgs provideArgs(Fragment fragment) {
        StreamerProfileArgs objectFromModule = StreamerProfileModule.providesArgs(fragment);
        vv.g.c(objectFromModule);
        return objectFromModule;
    }

    @Override
    public final Object get() {
        return provideArgs((Fragment) this.provider.get());
    }
}
