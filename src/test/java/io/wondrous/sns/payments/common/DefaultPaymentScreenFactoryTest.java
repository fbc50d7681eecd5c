package io.wondrous.sns.payments.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.payments.PaymentScreen;
import io.wondrous.sns.payments.google.GooglePaymentFragment;
import io.wondrous.sns.payments.paypal.PayPalPaymentFragment;

@RunWith(RobolectricTestRunner.class)
public class DefaultPaymentScreenFactoryTest {

    @Test
    public void picksTheScreenOfEachPaymentTypeAndNoneForOthers() {
        Context context = RuntimeEnvironment.getApplication();
        DefaultPaymentScreenFactory_Factory dagger = new DefaultPaymentScreenFactory_Factory();
        dagger.contextProvider = () -> context;
        PaymentScreen.Factory factory = dagger.get();

        PaymentScreen google = factory.createScreen(PaymentType.GOOGLE);
        assertEquals(PaymentType.GOOGLE, google.type());
        assertTrue(google.createFragment(null) instanceof GooglePaymentFragment);

        PaymentScreen paypal = factory.createScreen(PaymentType.PAYPAL);
        assertEquals(PaymentType.PAYPAL, paypal.type());
        assertTrue(paypal.createFragment(null) instanceof PayPalPaymentFragment);

        assertEquals(PaymentType.CREDIT_CARD, factory.createScreen(PaymentType.CREDIT_CARD).type());
        assertNull(factory.createScreen(PaymentType.IAP));
    }
}
