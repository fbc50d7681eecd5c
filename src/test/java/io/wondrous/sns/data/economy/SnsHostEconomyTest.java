/*
 * Checks the interface's default updateBalances through a recording economy that accepts only
 * credits and counts forced refreshes. The default forces one refresh when no balance in the list
 * is accepted, and none when at least one is accepted.
 */
package io.wondrous.sns.data.economy;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;

public class SnsHostEconomyTest {

    /** Takes balances in one currency and counts the forced refreshes. */
    private static final class RecordingEconomy implements SnsHostEconomy {
        int forcedUpdates;

        @Override
        public Observable<Long> getBalance() {
            return Observable.empty();
        }

        @Override
        public void forceUpdate() {
            forcedUpdates++;
        }

        @Override
        public boolean updateBalance(CurrencyBalance balance) {
            return "credits".equals(balance.getCurrencyCode());
        }

        @Override
        public void updateBalances(List<CurrencyBalance> balances) {
            // From Java, a Kotlin interface's default body is reached through DefaultImpls with
            // this as the receiver, so the override delegates there explicitly.
            SnsHostEconomy.DefaultImpls.updateBalances(this, balances);
        }
    }

    @Test
    public void updateBalancesForcesRefreshOnlyWhenNoBalanceApplies() {
        RecordingEconomy economy = new RecordingEconomy();

        economy.updateBalances(Arrays.asList(new CurrencyBalance("points", 3L), new CurrencyBalance("credits", 5L)));
        // credits is accepted, so no refresh is forced even though points is rejected.
        assertEquals(0, economy.forcedUpdates);

        economy.updateBalances(Arrays.asList(new CurrencyBalance("points", 3L)));
        // points alone is rejected, so exactly one refresh is forced.
        assertEquals(1, economy.forcedUpdates);
    }
}
