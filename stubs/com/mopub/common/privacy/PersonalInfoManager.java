// Stand-in for MoPub's PersonalInfoManager (com.mopub.common.privacy), which Maven Central
// doesn't serve. No consent is ever given through it: the status stays UNKNOWN.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    public ConsentStatus getPersonalInfoConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }
}
