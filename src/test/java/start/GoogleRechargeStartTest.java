/*
 * Checks that after the startup the SNS service locator holds a Google recharge component whose
 * billing is SnsGoogleBilling6. It also checks that the same billing and purchase flow component
 * are registered under their own types. Finally, a live recharge menu injected from that component
 * must create a GooglePurchaseFlowFragment.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.services.SnsServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.payments.google.billing.SnsGoogleBilling;
import sns.payments.google.billing6.SnsGoogleBilling6;
import sns.payments.google.recharge.GoogleRechargeComponent;
import sns.payments.google.recharge.GoogleRechargeMenuFragment;
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent;
import sns.payments.purchase.flow.google.GooglePurchaseFlowFragment;

/**
 * The start registers the Google recharge graph (over the app's Google Play billing): a recharge
 * menu is injected from it and starts its purchase flow.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleRechargeStartTest {

    @Test
    public void rechargeMenuFromTheStartedGraphStartsThePurchaseFlow() {
        Context app = RuntimeEnvironment.getApplication();
        // Unlike the other start tests, the user id is stored before StartupProvider.create()
        // runs.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        StartupProvider.create();

        SnsServiceLocator locator = AndroidServiceLocator.requireSnsLocator(app);
        GoogleRechargeComponent component = locator.requireService(GoogleRechargeComponent.class);
        assertTrue(component.billing() instanceof SnsGoogleBilling6);
        // the purchase flow's fragments and recovery worker find the graph's billing and flow
        assertSame(component.billing(), locator.requireService(SnsGoogleBilling.class));
        // assertSame demands the identical instance, not merely an equal one, in both checks.
        assertSame(component.googlePurchaseFlowComponent(), locator.requireService(GooglePurchaseFlowComponent.class));

        GoogleRechargeMenuFragment menu = GoogleRechargeMenuFragment.newInstance(RechargeMenuSource.LIVE);
        // The factory builds a graph for this menu instance and injects its fields; injection
        // happens before createPurchaseFlow, which the next lines exercise.
        component.rechargeMenuFactory().create(menu).inject(menu);
        assertEquals(RechargeMenuSource.LIVE, menu.getRechargeMenuSource());
        // The result is held as Object, so its type is checked with instanceof.
        Object flow = menu.createPurchaseFlow();
        assertTrue(flow instanceof GooglePurchaseFlowFragment);
    }
}
