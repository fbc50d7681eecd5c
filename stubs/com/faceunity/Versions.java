// Stand-in for the FaceUnity face-effects SDK's version info (com.faceunity, not served on Maven
// Central; its native engine can't run here). No engine is loaded, so there is no version.
package com.faceunity;

public final class Versions {

    private Versions() {
    }

    /** The loaded engine's version, "major.minor.patch"; empty as no engine is loaded. */
    public static String getFaceUnityVersion() {
        return "";
    }
}
