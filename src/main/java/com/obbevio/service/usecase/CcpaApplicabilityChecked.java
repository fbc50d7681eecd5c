package com.obbevio.service.usecase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Notes that the settings service has learnt whether CCPA applies to the user, whichever the
 * answer.
 */
@Singleton
public class CcpaApplicabilityChecked {

    public volatile boolean mChecked;

    @Inject
    public CcpaApplicabilityChecked() {
    }

    public void onApplicabilityChecked() {
        mChecked = true;
    }
}
