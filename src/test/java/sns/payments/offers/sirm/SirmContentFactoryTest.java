/*
 * Checks two offer providers: the product id is read from the fragment arguments under
 * args:product_id, and the tracking source falls back to UNKNOWN.
 */
package sns.payments.offers.sirm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.internal.InstanceFactory;

import io.wondrous.sns.economy.TrackingMenuSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SirmContentFactoryTest {

    @Test
    public void theOfferReadsItsProductFromTheArgumentsAndFallsBackToAnUnknownSource() {
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putString("args:product_id", "offer-42");
        fragment.setArguments(args);

        // InstanceFactory wraps the fragment as a provider; the raw cast lets it pass where a
        // typed factory is expected.
        assertEquals("offer-42", new SirmProductIdFactory((InstanceFactory) InstanceFactory.create(fragment)).get());
        assertEquals(TrackingMenuSource.UNKNOWN, SirmContentFactory.provideTrackingSource(fragment));
    }
}
