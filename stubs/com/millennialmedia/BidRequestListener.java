// Stand-in for Millennial Media's BidRequestListener (com.millennialmedia), an SDK no registry
// serves: what InlineAd.requestBid reports a bid request's outcome to.
package com.millennialmedia;

public interface BidRequestListener {
    void onRequestSucceeded(String bid);

    void onRequestFailed(BidRequestErrorStatus bidRequestErrorStatus);
}
