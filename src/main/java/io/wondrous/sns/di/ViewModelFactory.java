package io.wondrous.sns.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Resolves ViewModels from the multibound map of class to provider.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
        this.providers = providerMap;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact key match wins over the subtype search below.
        Provider<ViewModel> provider = providers.get(modelClass);

        // We don't have provider for the model class so we loop through available providers
        // and see if the model class matches anything.
        if (provider == null) {
            // The first key that is modelClass or a subtype is used. If several match, map
            // iteration order decides.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) { // There's really nothing we can do for this model so we throw exception.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The unchecked cast holds because the chosen key is modelClass or a subtype of it.
            // Provider failures are rethrown wrapped in RuntimeException.
            return (T) provider.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
