package ads;

import android.content.Context;


/**
 * Accessor to manage GDPR consent state
 */
public final class GdprManager
{
    // singleton instance
    public static GdprManager instance;

    /**
     * Returns the singleton instance of this class
     *
     * @return the singleton instance
     */
    public static GdprManager getInstance()
    {
        // Created on first call and reused afterwards, so consent fields set by one caller are
        // seen by all later callers.
        if (instance == null) {
            // create singleton instance
            instance = new GdprManager();
        }
        return instance;
    }


    // --- OBJECTS
    // Context: Android application environment, used to access preferences
    public Context context;


    // --- MEMBERS
    // GDPR consent state (stored under "gdpr")
    public ConsentState gdprConsent = null;
    // consent state stored under "cgdpr"
    public ConsentState cgdprConsent = null;
    // further consent state
    public ConsentState ccpaConsent = null;
    // consent related text value
    public String consentVersion = null;


    // --- METHODS

    /**
     * Stores applied GDPR consent
     */
    public final void applyGdprConsent()
    {
        // Without a context nothing is written, so context must be set before calling or the call
        // does nothing.
        if (context != null) {
            // A null state means none was applied, and nothing is written for "gdpr".
            if (gdprConsent != null) {
                // UNKNOWN takes the separate call instead of storing its code 2; FALSE and TRUE
                // store codes 0 and 1.
                if (gdprConsent == ConsentState.UNKNOWN) {
                    // open preferences
                    SharedPreferenceStore pref = new SharedPreferenceStore(context);
                    // save undefined value
                    pref.putUndefined("gdpr");
                } else {
                    // open preferences
                    SharedPreferenceStore pref = new SharedPreferenceStore(context);
                    // save GDPR consent
                    pref.putInt(gdprConsent.getCode(), "gdpr");
                }
            }
        }
    }

    /**
     * Stores applied consent of the "cgdpr" state
     */
    public final void applyCgdprConsent()
    {
        if (context != null) {
            if (cgdprConsent != null) {
                // Same rule as for "gdpr": UNKNOWN takes the separate call, other states store 0
                // or 1 under "cgdpr".
                if (cgdprConsent == ConsentState.UNKNOWN) {
                    // open preferences
                    SharedPreferenceStore pref = new SharedPreferenceStore(context);
                    // save undefined value
                    pref.putUndefined("cgdpr");
                } else {
                    // open preferences
                    SharedPreferenceStore pref = new SharedPreferenceStore(context);
                    // save consent
                    pref.putInt(cgdprConsent.getCode(), "cgdpr");
                }
            }
        }
    }

}
