package com.obbevio.luv;

import com.obbevio.service.interfaces.ILuvService;

/**
 * Sets the members of LuvConvertFragment that its component hands over.
 */
public final class LuvConvertFragmentInjector {

    private LuvConvertFragmentInjector() {
    }

    public static void injectLuvService(LuvConvertFragment fragment, ILuvService luvService) {
        fragment.luvService = luvService;
    }
}
