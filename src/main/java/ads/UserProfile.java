package ads;

import android.content.Context;


/**
 * Accessor to manage user profile across application runtime automatically
 */
public final class UserProfile
{
    // singleton instance
    public static UserProfile instance;

    /**
     * Returns the singleton instance of this class
     *
     * @return the singleton instance
     */
    public static UserProfile getInstance()
    {
        if (instance == null) {
            // create singleton instance
            instance = new UserProfile();
        }
        return instance;
    }


    // --- OBJECTS
    // Context: Android application environment, used to access preferences
    public Context context;


    // --- MEMBERS
    // highest level reached in the game
    public int maxLevel = 0;
    // cached value of the highest level
    public int maxLevelCache = 0;
    // the app version
    public String appVersion = null;
    // user segment
    public UserSegment userSegment = null;


    // --- METHODS

    /**
     * Load user profile and store context object to enable access to SharedPreferences
     *
     * @param context an Android application context
     */
    public final synchronized void loadPreferences(Context context)
    {
        // A null context is ignored, and only the first non-null context is kept; later calls
        // neither replace it nor load again.
        if (context != null) {
            if (this.context == null) {
                // store context to initialize SharedPreferences access
                this.context = context;

                // access user segment object to load data from persisted preferences
                UserProfile up = UserProfile.getInstance();
                SharedPreferenceStore pref = new SharedPreferenceStore(up.context);
                // get value for max level
                if (up.maxLevel <= 0) {
                    if (pref.contains("pref_max_level")) {
                        up.maxLevel = pref.getInt("pref_max_level", -1);
                    }
                }
                // get value for max level cache
                if (up.maxLevelCache <= 0) {
                    if (pref.contains("pref_max_level_cache")) {
                        up.maxLevelCache = pref.getInt("pref_max_level_cache", -1);
                    }
                }
                // get value for app version
                if (up.appVersion == null) {
                    if (pref.contains("pref_app_version")) {
                        up.appVersion = pref.getString("pref_app_version", null);
                    }
                }
                // get value for user segment
                if (up.userSegment == null) {
                    if (pref.contains("pref_user_segment")) {
                        int code = pref.getInt("pref_user_segment",
                                UserSegment.UNKNOWN.getCode());

                        // Reverses UserSegment.getCode: 0, 1 and 2 give NON_PAYER, PAYER and VIP,
                        // while any other code, including -1, becomes UNKNOWN.
                        switch (code) {
                            case 0: up.userSegment = UserSegment.NON_PAYER; break;
                            case 1: up.userSegment = UserSegment.PAYER; break;
                            case 2: up.userSegment = UserSegment.VIP; break;
                            default: up.userSegment = UserSegment.UNKNOWN; break;
                        }
                    }
                }

                // persist value for max level
                UserProfile up0 = UserProfile.getInstance();
                // Written back right after loading; a maxLevel of 0 or below is never saved.
                if (up0.context != null) {
                    if (up0.maxLevel > 0) {
                        // open preferences
                        SharedPreferenceStore pref0 = new SharedPreferenceStore(up0.context);

                        // save maximum level
                        pref0.putInt(up0.maxLevel, "pref_max_level");
                    }
                }
                // persist value for user segment
                UserProfile up1 = UserProfile.getInstance();
                if (up1.context != null) {
                    if (up1.userSegment != null) {
                        // UNKNOWN takes the separate call instead of storing -1, and a null
                        // segment writes nothing.
                        if (up1.userSegment == UserSegment.UNKNOWN) {
                            // open preferences
                            SharedPreferenceStore pref1 = new SharedPreferenceStore(up1.context);

                            // save undefined value
                            pref1.putUndefined("pref_user_segment");
                        } else {
                            // open preferences
                            SharedPreferenceStore pref1 = new SharedPreferenceStore(up1.context);

                            // save user segment
                            pref1.putInt(up1.userSegment.getCode(), "pref_user_segment");
                        }
                    }
                }
            }
        }
    }
}
