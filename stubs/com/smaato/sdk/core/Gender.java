// Stand-in for the Smaato SDK's Gender (com.smaato.sdk.core), which no reachable registry serves.
package com.smaato.sdk.core;

public enum Gender {
    MALE,
    FEMALE
}
