package sns.payments.google.recharge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase-currency screen as its injector sets it up: its fragment manager makes the payments
 * list through the recharge graph's provider, and other fragments the default way.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleRechargeActivityInjectorTest {

    @Test
    public void paymentsListIsMadeThroughTheRechargeFragmentFactory() {
        GooglePurchaseCurrencyActivity activity = new GooglePurchaseCurrencyActivity();
        new GoogleRechargeActivityInjector().inject(activity);

        assertNotNull(activity.snsTheme);
        ClassLoader loader = getClass().getClassLoader();
        assertTrue(activity.fragmentFactory.instantiate(loader, GooglePaymentsFragment.class.getName())
                instanceof GooglePaymentsFragment);
        Fragment other = activity.fragmentFactory.instantiate(loader, Fragment.class.getName());
        assertTrue(other.getClass() == Fragment.class);
    }
}
