package com.obbevio.api.v1.model;

/**
 * A user who viewed the signed-in user's profile. An obfuscated viewer is one whose identity is
 * hidden until the user joins VIP.
 */
public class ProfileViewer extends User {
    protected boolean obfuscated;

    public boolean obfuscated() {
        return obfuscated;
    }
}
