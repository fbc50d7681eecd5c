package com.lantabex.ads.mopub.adapters

import com.mopub.mobileads.MoPubErrorCode
import com.verizon.ads.ErrorInfo

/** The MoPub error code that a Verizon error is reported to MoPub as. */
object VerizonErrorMapper {

    /** No error info tells nothing; any Verizon error means its network gave no ad. */
    @JvmStatic
    fun errorCodeFromErrorInfo(errorInfo: ErrorInfo?): MoPubErrorCode =
        if (errorInfo == null) MoPubErrorCode.UNSPECIFIED else MoPubErrorCode.NETWORK_NO_FILL
}
