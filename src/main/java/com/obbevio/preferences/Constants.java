package com.obbevio.preferences;

/**
 * Names shared by the settings screens.
 */
public final class Constants {
    private Constants() {
    }

    /** Keys of the settings that the screens keep in the user's preferences. */
    public interface PreferenceKeys {
    }

    /** Maps from those keys to the names the server uses. */
    public interface PreferenceServerKeyMaps {
    }
}
