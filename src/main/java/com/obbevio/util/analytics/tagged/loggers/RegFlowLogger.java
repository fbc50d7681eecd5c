/*
 * Logs registration-flow analytics events. Each event name is an action string followed by a State
 * suffix. Every event is built by createBuilder, which stamps the current session id, a fixed
 * registration version and the app version. beginRegFlow must run first to start a session id;
 * events logged before it carry a null id. fieldAttempt logs each field at most once per input
 * mode. Declined terms-of-service disclaimers go to FirebaseLogger instead of AnalyticsManager.
 */
package com.obbevio.util.analytics.tagged.loggers;

import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.builders.RegistrationBuilder;

import java.util.HashSet;
import java.util.UUID;

public class RegFlowLogger
{

    /**
     * Suffixes joined onto an action through toString when the two are concatenated. For example,
     * "email_form" with SUCCESS becomes "email_form_success", FAIL gives "_error", and NO_STATE
     * leaves the action bare.
     */
    public static enum State
    {
        ATTEMPT("_attempt"),
        START("_start"),
        SUCCESS("_success"),
        FAIL("_error"),
        CANCEL("_cancel"),
        SUBMIT("_submit"),
        ERROR_CLIENT("_error_client"),
        ERROR_SERVER("_error_server"),
        NO_STATE("");

        private final String mName;

        State(String name)
        {
            mName = name;
        }

        public String toString()
        {
            return mName;
        }
    }

    /**
     * Field names are joined with the ATTEMPT suffix in fieldAttempt; for example, BDAY logs
     * "birthdate_attempt".
     */
    public static enum Field
    {
        EMAIL("email"),
        PWD("password"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        DISPLAY_NAME("display_name"),
        BDAY("birthdate"),
        GENDER("gender"),
        LOCATION("gps_location"),
        COUNTRY("country"),
        ZIP("zipcode"),
        CITY("city"),
        PHOTO("photo"),
        ETHNICITY("ethnicity"),
        SEX_ORIENTATION("sex_orientation");

        private final String mName;

        Field(String name)
        {
            mName = name;
        }

        public String toString()
        {
            return mName;
        }
    }

    /**
     * Dedupe sets kept apart for prefilled and manual attempts. Nothing here clears them,
     * including beginRegFlow, so each field logs at most once per mode for the life of this
     * logger.
     */
    private final HashSet<Field> mManualFieldAttempts = new HashSet<Field>();
    private final HashSet<Field> mAutoFieldAttempts = new HashSet<Field>();
    private final AnalyticsManager mAnalyticsManager;
    private final String mAppVersionName;
    /**
     * Null until beginRegFlow runs. A later beginRegFlow replaces it, so events after that point
     * carry the new id.
     */
    private String mSessionId;
    private final FirebaseLogger mFirebaseLogger;

    public RegFlowLogger(AnalyticsManager tracker, String appVersionName, FirebaseLogger firebaseLogger)
    {
        mAnalyticsManager = tracker;
        mAppVersionName = appVersionName;
        mFirebaseLogger = firebaseLogger;
    }

    private RegistrationBuilder createBuilder(String action)
    {
        // Every event gets the same fixed regVersion "1" plus the current session id and app
        // version.
        return new RegistrationBuilder()
            .action(action)
            .sessionId(mSessionId)
            .regVersion("1")
            .clientVersion(mAppVersionName);
    }

    private void logStateChange(String action, State state)
    {
        mAnalyticsManager.logTagged(createBuilder(action + state));
    }

    public void emailForm(State state)
    {
        logStateChange("email_form", state);
    }

    public void codeVerification(State state)
    {
        logStateChange("validation", state);
    }

    public void beginRegFlow()
    {
        mSessionId = UUID.randomUUID().toString();
    }

    public void logClick(String name)
    {
        // For example, logClick("signup") logs "signup_click" with no state suffix.
        logStateChange(name + "_click", State.NO_STATE);
    }

    public void loginScreenView()
    {
        logStateChange("login_reg_screen_view", State.NO_STATE);
    }

    public void phoneNumberForm(State state)
    {
        logStateChange("aan", state);
    }

    public void endRegFlow(String userId)
    {
        // An empty action with a user_id parameter marks the end of the flow. The session id is
        // left as it is.
        mAnalyticsManager.logTagged(createBuilder("").parameter("user_id", userId));
    }

    public void facebookConnect(State state, Boolean isNewUser)
    {
        TaggedLogEntry.Builder builder = createBuilder("facebook_connect" + state);
        // A null isNewUser leaves out the is_new_user parameter. The one-argument overload relies
        // on this.
        if (isNewUser != null) {
            builder.parameter("is_new_user", String.valueOf(isNewUser));
        }
        mAnalyticsManager.logTagged(builder);
    }

    public void facebookConnect(State state)
    {
        this.facebookConnect(state, null);
    }

    /**
     * The check, the log and the record run in that order. For example, EMAIL typed by hand logs
     * "email_attempt" once, and a second manual EMAIL attempt returns early, but a prefilled EMAIL
     * still logs once because it is tracked in the other set.
     */
    public void fieldAttempt(Field field, boolean isPreFilled)
    {
        if (isPreFilled) {
            if (mAutoFieldAttempts.contains(field)) {
                return;
            }
        } else {
            if (mManualFieldAttempts.contains(field)) {
                return;
            }
        }

        mAnalyticsManager.logTagged(createBuilder(field.toString() + RegFlowLogger.State.ATTEMPT)
            .prefilled(isPreFilled));

        // The field is recorded only after the event is logged, so an exception while logging
        // leaves the field free to log again.
        if (isPreFilled) {
            mAutoFieldAttempts.add(field);
        } else {
            mManualFieldAttempts.add(field);
        }
    }

    public void googleConnect(RegFlowLogger.State state, Boolean isNewUser)
    {
        // Same shape as facebookConnect: the action is "google_connect" plus the state suffix, and
        // is_new_user is added only when isNewUser is non-null.
        TaggedLogEntry.Builder builder = createBuilder("google_connect" + state);
        if (isNewUser != null) {
            builder.parameter("is_new_user", String.valueOf(isNewUser)).build();
        }
        mAnalyticsManager.logTagged(builder);
    }

    public void googleConnect(RegFlowLogger.State state)
    {
        this.googleConnect(state, null);
    }

    public void photoUpload(State state)
    {
        logStateChange("photo_upload", state);
    }

    /**
     * Maps connection-type strings to capitalized names; for example, "googlesignin" gives
     * "Google". Any other value logs nothing, and a null value throws when the switch runs.
     */
    public void tosDisclaimerDeclined(String connectionType)
    {
        switch (connectionType) {
            case "email":
                reportDisclaimerDeclined("Email");
                break;
            case "facebook":
                reportDisclaimerDeclined("Facebook");
                break;
            case "googlesignin":
                reportDisclaimerDeclined("Google");
                break;
            case "sinch":
                reportDisclaimerDeclined("Sinch");
                break;
            case "accountkit":
                reportDisclaimerDeclined("AccountKit");
                break;
        }
    }

    private void reportDisclaimerDeclined(String connectionTypeCapitalized) {
        mFirebaseLogger.logSignUpDisclaimerDeclined(connectionTypeCapitalized);
    }
}
