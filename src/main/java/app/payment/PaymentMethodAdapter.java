/*
 * Renders each PaymentMethodItem as one inflated TextView row that shows its label with a leading
 * icon.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevio.R;

import listadapter.ItemViewAdapter;

public final class PaymentMethodAdapter extends ItemViewAdapter<PaymentMethodItem> {

    protected PaymentMethodAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position, PaymentMethodItem item,
            ViewGroup parent) {
        // Uses attachToRoot false so the list adds the row itself; the layout's root must be a
        // TextView for the cast here and in bindItem.
        return (TextView) inflater.inflate(R.layout.vip_payment_dialog_item, parent, false);
    }

    @Override
    public void bindItem(View v, int position, PaymentMethodItem item) {
        TextView text = (TextView) v;
        text.setText(item.labelRes);
        // The drawable is set as a relative start drawable, so it sits left in left-to-right
        // layouts and right in right-to-left ones.
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
    }
}
