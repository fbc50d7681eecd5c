/*
 * The builder takes one config repository. It fails at once when given null and fails at build()
 * when the repository was never set. The component keeps the repository, and each
 * createCashRewardFragment() call gets a fresh view-model factory. That factory makes a new
 * CashRewardViewModel over the same repository for any class the model can be assigned to, and
 * throws for every other class.
 */
package sns.cashreward;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.data.ConfigRepository;

/**
 * The cash reward graph: its fragment takes a view-model factory that builds the
 * {@link CashRewardViewModel} over the given config repository.
 */
public final class DaggerCashRewardComponent implements CashRewardComponent {

    private final ConfigRepository configRepository;

    private DaggerCashRewardComponent(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    public static CashRewardComponent.Builder builder() {
        return new Builder();
    }

    private ViewModelProvider.Factory viewModelFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // isAssignableFrom lets a request for CashRewardViewModel or one of its
                // supertypes, ViewModel among them, get this model; cast keeps the generic return
                // type checked.
                if (modelClass.isAssignableFrom(CashRewardViewModel.class)) {
                    return modelClass.cast(new CashRewardViewModel(configRepository));
                }
                throw new IllegalArgumentException("Unknown view model " + modelClass);
            }
        };
    }

    @Override
    public CashRewardFragment createCashRewardFragment() {
        return new CashRewardFragment(viewModelFactory());
    }

    private static final class Builder implements CashRewardComponent.Builder {
        private ConfigRepository configRepository;

        @Override
        public CashRewardComponent.Builder config(ConfigRepository configRepository) {
            if (configRepository == null) throw new NullPointerException("configRepository");
            this.configRepository = configRepository;
            return this;
        }

        @Override
        public CashRewardComponent build() {
            // Catches build() called without config(); config() itself already rejects null.
            if (configRepository == null) {
                throw new IllegalStateException(ConfigRepository.class.getCanonicalName() + " must be set");
            }
            return new DaggerCashRewardComponent(configRepository);
        }
    }
}
