/*
 * Holds the SnsEconomyManager it is constructed with in a public field; the @Inject constructor
 * lets Dagger build it from that one dependency.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;

import io.wondrous.sns.SnsEconomyManager;

import javax.inject.Inject;

public class PurchasableMenuEconomyHelper {

    @NonNull
    public SnsEconomyManager economyManager;

    @Inject
    public PurchasableMenuEconomyHelper(SnsEconomyManager economyManager) {
        this.economyManager = economyManager;
    }
}
