/*
 * A Builder for the registration log type that adds typed setters, each storing its value as a
 * named string parameter.
 */
package com.obbevio.util.analytics.tagged.builders;

import com.obbevio.util.analytics.tagged.TaggedLogEntry;

/**
 * Entries of the registration flow log.
 */
public class RegistrationBuilder extends TaggedLogEntry.Builder<RegistrationBuilder> {

    public RegistrationBuilder() {
        super("registration");
    }

    public RegistrationBuilder sessionId(String sessionId) {
        return parameter("session_id", sessionId);
    }

    public RegistrationBuilder regVersion(String regVersion) {
        return parameter("reg_version", regVersion);
    }

    public RegistrationBuilder clientVersion(String clientVersion) {
        return parameter("client_version", clientVersion);
    }

    public RegistrationBuilder prefilled(boolean prefilled) {
        // The boolean becomes "true" or "false", because parameters hold only strings.
        return parameter("prefilled", String.valueOf(prefilled));
    }
}
