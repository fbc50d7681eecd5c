package com.obbevio.vip.help;

import androidx.fragment.app.Fragment;

/**
 * The VIP terms; its host handles the payment-terms and terms-of-service links.
 */
public class VipTermsFragment extends Fragment {

    public interface TermsCallback {
        void onTermsPaymentClick();

        void onTermsTosClick();
    }
}
