/*
 * Activity that hosts the credit card payment and is started for a result from a fragment.
 * startForResult passes the params' bundle through CreditCardPaymentFragment.createArguments and
 * puts the outcome into the intent extras. Because the fragment itself starts the activity, the
 * result comes back to that fragment's onActivityResult with the given request code.
 */
package com.obbevio.payment.creditcard;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * Pays for a product by credit card (CreditCardPaymentFragment). The CreditCardPaymentParams go
 * under "params" in the fragment's arguments.
 */
public class CreditCardPaymentActivity extends ExternalFragmentActivity {

    public CreditCardPaymentActivity() {
        super("CreditCardPaymentActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    public static void startForResult(Fragment fragment, int requestCode, CreditCardPaymentParams params) {
        Intent intent = new Intent(fragment.requireContext(), CreditCardPaymentActivity.class);
        intent.putExtras(CreditCardPaymentFragment.createArguments(params.toBundle()));
        fragment.startActivityForResult(intent, requestCode);
    }
}
