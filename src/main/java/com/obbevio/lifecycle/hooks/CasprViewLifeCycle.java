package com.obbevio.lifecycle.hooks;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;

/**
 * Keeps the adapter's results coming while the view is attached: started on attach, stopped on
 * detach, which also drops the calls still pending.
 */
public class CasprViewLifeCycle implements ComponentViewLifeCycle {

    private final CasprAdapter mCasprAdapter;

    public CasprViewLifeCycle(CasprAdapter casprAdapter) {
        mCasprAdapter = casprAdapter;
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onViewAttached() {
        mCasprAdapter.start();
    }

    @Override
    public void onViewDetached() {
        mCasprAdapter.stop();
    }
}
