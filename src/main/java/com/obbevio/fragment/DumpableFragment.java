package com.obbevio.fragment;

/**
 * A signed-in fragment whose state FragmentUtils.dumpFragment writes out through the fragment's
 * own dump.
 */
public abstract class DumpableFragment extends TaggedAuthFragment {

    public DumpableFragment() {
        super();
    }

    public DumpableFragment(String customName) {
        super(customName);
    }
}
