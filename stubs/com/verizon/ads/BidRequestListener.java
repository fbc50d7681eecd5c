// Stand-in for the Verizon Ads SDK's BidRequestListener (com.verizon.ads), which no reachable
// registry serves: told a bid request's bid or error.
package com.verizon.ads;

public interface BidRequestListener {
    void onComplete(Bid bid, ErrorInfo errorInfo);
}
