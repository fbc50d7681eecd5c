package com.lantabex.ads

import android.os.Bundle

/** The key of a bid request config's timeout, in seconds. */
const val BID_TIMEOUT_SECONDS = "tmg.bid.timeout.seconds"

/** The timeout a bid request waits when its config names none, in seconds. */
const val DEFAULT_BID_TIMEOUT_SECONDS = 3L

/** How long, in seconds, a bidder is waited for. */
fun Bundle.getTimeout(): Long = getLong(BID_TIMEOUT_SECONDS, DEFAULT_BID_TIMEOUT_SECONDS)
