/*
 * Robolectric tests for recharge screens in the signed-in app: the account recharge activity that
 * the live gift menu starts, where tapping PayPal must show a resumed PayPal fragment and record
 * PAYPAL as the selected payment type, and the recharge sheet that the economy manager shows over
 * home, which must end up hosting the credits store's products fragment. Each test signs in
 * through the same setup before building its screens.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.obbevio.home.HomeActivity;
import com.obbevio.store.credits.CreditsProductsFragment;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.core.R;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.economy.RechargeAccountActivity;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.payments.RechargeAccountFragment;
import io.wondrous.sns.payments.paypal.PayPalPaymentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The started app's recharges: the live gift menu's account recharge screen, whose PayPal choice
 * shows the PayPal products and is remembered, and the live screens' recharge sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePaymentStartTest {

    /**
     * The Robolectric application that each test signs in and starts screens from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // The device id and the stored user id "1234" are in place before startup runs; commit()
        // writes synchronously.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        StartupProvider.create();
    }

    /**
     * Builds the recharge activity from its own createIntent with the LIVE source, so it receives
     * the extras the app gives it.
     */
    @Test
    public void payPalOpensFromTheRechargeScreen() {
        // as AbsGiftMenuDialogFragment.openRechargeFragment starts it
        RechargeAccountActivity activity = Robolectric.buildActivity(RechargeAccountActivity.class,
                RechargeAccountActivity.createIntent(app, RechargeMenuSource.LIVE)).setup().get();
        // Idling lets the activity add the recharge fragment before it is looked up in the content
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        RechargeAccountFragment recharge = (RechargeAccountFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);

        // The payment options carry their PaymentType as view tag, so the PayPal option is found
        // by that tag.
        recharge.requireView().findViewWithTag(PaymentType.PAYPAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PayPalPaymentFragment payPal = (PayPalPaymentFragment) recharge.getChildFragmentManager()
                .findFragmentById(R.id.sns_recharge_payment_container);
        assertTrue(payPal.isResumed());
        assertNotNull(payPal.viewModel);
        // The view model's remembered choice is compared by enum name.
        assertEquals("PAYPAL", recharge.rechargeAccountViewModel.getSelectedPaymentType().name());
    }

    /** The live screens' recharge (showRechargeScreen) opens the recharge sheet on the credits store's products. */
    @Test
    public void theLiveRechargeSheetShowsTheCreditsProducts() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The economy manager is reached through SnsLiveLookup's app module, cast to SnsAppModule.
        SnsEconomyManager economy = (SnsEconomyManager) ((SnsAppModule) SnsLiveLookup.get(app).appModule).getEconomyManager();
        economy.showRecharge(home, RechargeMenuSource.LIVE);
        shadowOf(Looper.getMainLooper()).idle();
        RechargeBottomSheet sheet = (RechargeBottomSheet) home.getSupportFragmentManager().findFragmentByTag("SnsRechargeBottomSheet");
        // the sheet adds the recharge once the economy config answers (on the io scheduler)
        Fragment recharge = null;
        // Polls up to 300 times at 100 ms, about 30 seconds: each sleep gives the io thread time
        // to answer, and each idle runs what it posted to the main thread.
        for (int i = 0; i < 300 && recharge == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            recharge = sheet.getChildFragmentManager().findFragmentById(R.id.sns_recharge_bottom_sheet_view);
        }
        // instanceof is false for null, so a timeout fails here rather than throwing at the next
        // line.
        assertTrue(recharge instanceof CreditsProductsFragment);
        assertTrue(recharge.isResumed());
    }
}
