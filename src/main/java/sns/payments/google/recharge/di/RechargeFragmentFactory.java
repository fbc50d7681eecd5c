package sns.payments.google.recharge.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Makes the recharge screens' fragments through their providers, by class; any other class the
 * default way.
 */
public final class RechargeFragmentFactory extends FragmentFactory {

    private final Map<Class<?>, ? extends Provider> providers;

    public RechargeFragmentFactory(Map<Class<?>, ? extends Provider> providers) {
        this.providers = providers;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        Provider provider = providers.get(loadFragmentClass(classLoader, className));
        return provider != null ? (Fragment) provider.get() : super.instantiate(classLoader, className);
    }
}
