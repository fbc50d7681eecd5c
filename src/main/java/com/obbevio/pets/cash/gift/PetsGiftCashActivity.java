package com.obbevio.pets.cash.gift;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * Hosts PetsGiftCashFragment; its state (PetsGiftCashFragment.fragmentArgs) comes as the extras.
 */
public class PetsGiftCashActivity extends ExternalFragmentActivity {

    public PetsGiftCashActivity() {
        super("PetsGiftCashActivity");
    }
}
