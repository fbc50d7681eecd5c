/*
 * Dagger factory that turns the Fragment from the injected instance provider into a source string
 * through StreamerSubToolsModule, computing it afresh on each get call.
 */
package sns.live.subs.tools;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import inject.InstanceFactory;
import dagger.internal.Preconditions;

public final class StreamerSubToolsSourceProvider implements Factory {
    public final Provider fragmentProvider;

    public StreamerSubToolsSourceProvider(InstanceFactory instanceFactory) {
        this.fragmentProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        Object obj = fragmentProvider.get();
        Fragment fragment = (Fragment) obj;
        String source = StreamerSubToolsModule.INSTANCE.providesSource(fragment);
        // A null source from the module raises NullPointerException here, so it never reaches an
        // injection site.
        Preconditions.checkNotNull(source);
        return source;
    }
}
