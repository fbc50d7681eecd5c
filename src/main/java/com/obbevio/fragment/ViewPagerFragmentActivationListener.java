/*
 * Callbacks for when a fragment becomes active or stops being active.
 */
package com.obbevio.fragment;

public interface ViewPagerFragmentActivationListener {
    void onFragmentActivated();
    void onFragmentDeactivated();
}
