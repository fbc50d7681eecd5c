// Stand-in for the Criteo Publisher SDK's BidToken (com.criteo.publisher), which no reachable
// registry serves: the handle of one bid.
package com.criteo.publisher;

public final class BidToken {
    private BidToken() {
    }
}
