// Stand-in for the Nimbus ad SDK's AuctionData and win/loss notices (com.adsbynimbus.request), which
// no registry serves: the outcome of the auction an ad took part in. No ad service is reached, so
// the notices go nowhere.
package com.adsbynimbus.request

import com.adsbynimbus.NimbusAdManager

class AuctionData(
    val auctionPrice: String? = null,
    val auctionCurrency: String? = null,
    val winningSource: String? = null
)

fun NimbusAdManager.notifyWin(response: NimbusResponse, auctionData: AuctionData) {
}

fun NimbusAdManager.notifyLoss(response: NimbusResponse, auctionData: AuctionData) {
}
