/*
 * Checks that the plugin factory for payment product updates builds its use case from the
 * extension registered in the plugin registry, and that it throws when none is registered.
 */
package sns.payments.data;

import static org.junit.Assert.assertSame;

import io.reactivex.Observable;
import io.wondrous.sns.economy.RechargeMenuSource;

import org.junit.Test;

import sns.plugins.SnsPluginRegistry;
import sns.plugins.internal.SnsPluginBuilder;

public class PaymentProductUpdatesPluginFactoryTest {

    @Test
    public void createsTheUseCaseOfTheRegisteredExtension() {
        // Both streams are empty; the test depends only on this object's identity.
        PaymentProductUpdatesUseCase useCase = new PaymentProductUpdatesUseCase() {
            @Override
            public Observable paymentProductUpdates() {
                return Observable.empty();
            }

            @Override
            public Observable consumableProductUpdates() {
                return Observable.empty();
            }
        };
        SnsPluginRegistry registry = new SnsPluginRegistry();
        // The extension returns a function from recharge menu source to use case that ignores the
        // source and returns the object above.
        PaymentProductUpdatesExtension extension = () -> source -> useCase;
        registry.registerPlugin(new SnsPluginBuilder()
                .addExtension(PaymentProductUpdatesExtension.Descriptor.INSTANCE, extension)
                .build());

        // The same instance must come back, not a wrapper around it.
        assertSame(useCase, new PaymentProductUpdatesPluginFactory(registry).create(RechargeMenuSource.LIVE));
    }

    /**
     * With an empty registry, create throws IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void failsWithoutAnExtension() {
        new PaymentProductUpdatesPluginFactory(new SnsPluginRegistry()).create(RechargeMenuSource.LIVE);
    }
}
