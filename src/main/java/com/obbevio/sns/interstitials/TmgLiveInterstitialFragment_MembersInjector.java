/*
 * Dagger MembersInjector type bound to TmgLiveInterstitialFragment, whose one @Inject field is
 * timeStampPref.
 */
package com.obbevio.sns.interstitials;

import dagger.MembersInjector;

public final class TmgLiveInterstitialFragment_MembersInjector implements MembersInjector<TmgLiveInterstitialFragment> {

    @Override
    public void injectMembers(TmgLiveInterstitialFragment instance) {
        throw new NullPointerException();
    }
}
