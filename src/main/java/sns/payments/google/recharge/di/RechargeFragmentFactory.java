/*
 * Lets the fragment manager create recharge fragments from a map of class to provider. The map is
 * handed to a Dagger-backed fragment factory, which is wrapped in a composite.
 */
package sns.payments.google.recharge.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.util.Map;

import javax.inject.Provider;

import sns.androidx.fragment.CompositeFragmentFactory;
import sns.dagger.fragment.SnsDaggerFragmentFactory;

/**
 * Makes the recharge screens' fragments through their providers, by class
 * ({@link SnsDaggerFragmentFactory}); any other class the default way.
 */
public final class RechargeFragmentFactory extends FragmentFactory {

    private final FragmentFactory factory;

    /**
     * The raw Map cast drops the provider's type argument so the map fits the
     * SnsDaggerFragmentFactory constructor. The suppressions silence the resulting unchecked
     * warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RechargeFragmentFactory(Map<Class<?>, ? extends Provider> providers) {
        this.factory = CompositeFragmentFactory.of(new SnsDaggerFragmentFactory((Map) providers));
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        return factory.instantiate(classLoader, className);
    }
}
