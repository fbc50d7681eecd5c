package io.wondrous.sns.levels.progress.viewer;

import androidx.fragment.app.Fragment;

import com.meetme.util.android.os.DataArgsKt;

import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the binding selected by {@code id} from one upstream provider, asked anew on every get().
 * Id 17 is a profile module's args, read from the arguments of the fragment the provider gives.
 */
public final class ProviderAdapter implements Factory {
    public final Provider provider;

    public final int id;

    public ProviderAdapter(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 17: {
                // The module fragments carry their args as the data argument (SnsProfileModuleArgsModule.createArgs).
                SnsProfileModuleArgs args = DataArgsKt.getDataArg(((Fragment) provider.get()).requireArguments());
                Preconditions.checkNotNullFromProvides(args);
                return args;
            }
            default:
                throw new AssertionError(id);
        }
    }
}
