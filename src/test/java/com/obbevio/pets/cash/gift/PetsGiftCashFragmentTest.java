/*
 * Checks that PetsGiftCashFragment.giftingCash writes the gift into its cash view scaled by the
 * fragment's current Shorthand unit, so 5000000 with MILLION shows as 5.
 */
package com.obbevio.pets.cash.gift;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obbevio.pets.currency.Shorthand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;

@RunWith(RobolectricTestRunner.class)
public class PetsGiftCashFragmentTest {

    @Test
    public void theGiftIsShownInTheUnitTheFieldIsTypedIn() {
        PetsGiftCashFragment fragment = new PetsGiftCashFragment();
        // The view and unit are assigned straight into the fragment's fields without adding the
        // fragment anywhere, so only the text formatting runs.
        fragment.cashView = new TextView(RuntimeEnvironment.getApplication());
        fragment.shorthand = Shorthand.MILLION;

        fragment.giftingCash(new BigInteger("5000000"));

        assertEquals("5", fragment.cashView.getText().toString());
    }
}
