/*
 * Supplies the refresh interval override by passing each TmgAdResponse to
 * RefreshingMediator.resolveRefreshCountdown and returning the Long it gives back.
 */
package com.lantabex.ads.mediator;

public final class RefreshIntervalOverride implements RefreshOverrideHandler {
    @Override
    public final Long overrideRefreshInterval(TmgAdResponse tmgAdResponse) {
        return RefreshingMediator.resolveRefreshCountdown(tmgAdResponse);
    }
}
