/*
 * Receives the first diamonds balance from a single-value stream and shows it in the owning drawer
 * fragment's profile header; the error message goes to SingleStubObserver.
 */
package com.obbevio.home.drawer;

import androidx.annotation.NonNull;

import com.obbevio.SingleStubObserver;

public class DiamondsBalanceObserver extends SingleStubObserver {

    public final ShelfDrawerFragment fragment;

    public DiamondsBalanceObserver(ShelfDrawerFragment fragment, String errorMessage) {
        super(errorMessage);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        Long balance = (Long) o;
        fragment.profileView.setDiamondsBalance(balance);
    }
}
