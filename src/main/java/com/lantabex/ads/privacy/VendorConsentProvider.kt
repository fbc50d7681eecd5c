package com.lantabex.ads.privacy

interface VendorConsentProvider
{
  // Consent is denied for any ids, or none, unless an implementer overrides this.
  fun hasVendorConsent(vararg vendorId: Int): Boolean
  {
    // Vendor consent is denied by default.
    return false
  }
}
