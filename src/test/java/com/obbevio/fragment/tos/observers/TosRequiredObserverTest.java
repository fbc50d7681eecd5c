/*
 * Checks the two outcomes of TosRequiredObserver on a view that records its calls: an emitted true
 * shows the accept dialog, and an error from the check removes the view.
 */
package com.obbevio.fragment.tos.observers;

import static org.junit.Assert.assertEquals;

import com.obbevio.fragment.tos.TosAcceptMvp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TosRequiredObserverTest {

    @Test
    public void requiredTermsShowTheDialogAndAFailedCheckLetsTheUserThrough() {
        List<String> calls = new ArrayList<>();
        // Each callback appends its own name, so the list records which calls happened and in what
        // order.
        TosAcceptMvp.View view = new TosAcceptMvp.View() {
            @Override public void showLoading() { calls.add("loading"); }
            @Override public void showAcceptTos() { calls.add("accept"); }
            @Override public void showFailedToAcceptTerms() { calls.add("failedAccept"); }
            @Override public void showDeclineConfirmation() { calls.add("decline"); }
            @Override public void removeSelf() { calls.add("remove"); }
            @Override public void logout() { calls.add("logout"); }
            @Override public void showFailedToDeleteAccount() { calls.add("failedDelete"); }
        };

        // Observable.just delivers true and completes synchronously, so the calls are recorded
        // before the assert.
        Observable.just(true).subscribe(new TosRequiredObserver(view));
        assertEquals(List.of("accept"), calls);

        // Cleared so the error case is checked only against its own calls.
        calls.clear();
        // The explicit Boolean type gives the error observable the element type the observer
        // takes.
        Observable.<Boolean>error(new RuntimeException("offline")).subscribe(new TosRequiredObserver(view));
        assertEquals(List.of("remove"), calls);
    }
}
