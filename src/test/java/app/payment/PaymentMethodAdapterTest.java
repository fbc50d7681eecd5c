/*
 * Checks that the payment method adapter counts and shows only what its display list holds, and
 * that a row is a TextView showing its item's label string.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.payment.PaymentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodAdapterTest {

    @Test
    public void rowsShowTheDisplayItemsWithTheirLabels() {
        Context context = RuntimeEnvironment.getApplication();
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(context);
        adapter.items.add(new PaymentMethodItem(PaymentType.PAYPAL, R.string.vip_payment_paypal, R.drawable.ic_payment_paypal));
        // The display list is filled by hand, headers first and then items. A count of 1 shows the
        // header list is empty here, so position 0 is the PayPal item.
        adapter.displayItems.addAll(adapter.headerItems);
        adapter.displayItems.addAll(adapter.items);

        // A null convertView asks the adapter for a new row, and the FrameLayout serves only as
        // its parent.
        TextView row = (TextView) adapter.getView(0, null, new FrameLayout(context));

        assertEquals(1, adapter.getCount());
        assertEquals(PaymentType.PAYPAL, ((PaymentMethodItem) adapter.getItem(0)).type);
        assertEquals(context.getString(R.string.vip_payment_paypal), row.getText().toString());
    }
}
