// Stand-in for the Criteo Publisher SDK's AdUnit (com.criteo.publisher.model), which no reachable
// registry serves: the placement a bid is asked for.
package com.criteo.publisher.model;

public abstract class AdUnit {
    private final String adUnitId;

    protected AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
