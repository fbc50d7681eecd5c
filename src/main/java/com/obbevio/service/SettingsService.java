/*
 * Keeps the user's account settings in step between the server and that user's SharedPreferences.
 * Each method calls AccountApi, uses the result directly in the calling thread, copies it into
 * preferences and then reports through the callback. Three static maps turn local preference keys
 * into server keys: privacy setting names, email categories and numeric application ids. An
 * inverse map turns email categories back into preference keys. The privacy and notification
 * setters write only after the server answers, while the CCPA, email and allowed-app setters write
 * first and undo the write on failure.
 */
package com.obbevio.service;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.mopub.common.privacy.AdsPrivacyManager;
import com.obbevio.ads.TaggedAdsPrivacy;
import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.model.EmailSetting;
import com.obbevio.api.v1.response.AllowedApplicationsGetResponse;
import com.obbevio.api.v1.response.BlockEmailsResponse;
import com.obbevio.api.v1.response.GetCCPAOptOutResponse;
import com.obbevio.api.v1.response.NotificationSettingsPostResponse;
import com.obbevio.api.v1.response.PrivacySettingsGetResponse;
import com.obbevio.api.v1.response.PrivacySettingsPostResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fcm.NotificationMeta;
import com.obbevio.preferences.SharedPreferenceWrapper;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.service.usecase.CcpaApplicabilityChecked;
import com.lantabex.ads.privacy.IabUsPrivacyStorage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SettingsService extends TaggedService implements ISettingsService {

    @Inject public AccountApi mAccountApi;
    @Inject public IabUsPrivacyStorage mIabUsPrivacyStorage;
    /**
     * Notified at the end of every getCcpaOptOut call, after the callback has run, in both the
     * opted and the null branch.
     */
    @Inject public CcpaApplicabilityChecked mCcpaApplicabilityChecked;

    /**
     * Maps an allowed-app preference key to the numeric application id that setAllowedApplication
     * sends. For example, "pref_key_allow_pets" maps to 2.
     */
    private static final Map<String, Integer> ALLOWED_APPS_PREFS_SERVER_KEY_MAP;
    /**
     * Maps each of the two privacy preference keys to its server setting name. getPrivacySettings
     * stores server values under these same preference keys.
     */
    public static final Map<String, String> PRIVACY_PREFS_SERVER_KEY_MAP;
    /**
     * Maps 27 email preference keys to server email categories. All of the category values are
     * distinct, so the inverse map below loses no entry.
     */
    private static final Map<String, String> EMAIL_PREFS_SERVER_KEY_MAP;
    /**
     * Maps a server category back to its preference key. getEmailSettings uses it to place values
     * from the server list.
     */
    private static final Map<String, String> EMAIL_PREFS_SERVER_KEY_INVERSE_MAP;

    static {
        // ImmutableMap.Builder keeps insertion order, and build() throws if a key is put twice.
        // This applies to all three builders here.
        ImmutableMap.Builder privacyBuilder = new ImmutableMap.Builder();
        privacyBuilder.put("pref_key_profile_privacy", "profile_setting");
        privacyBuilder.put("pref_key_contact_privacy", "contact_setting");
        PRIVACY_PREFS_SERVER_KEY_MAP = privacyBuilder.build();

        ImmutableMap.Builder emailBuilder = new ImmutableMap.Builder();
        emailBuilder.put("pref_key_emails_birthday_reminder", "birthday");
        emailBuilder.put("pref_key_emails_friend_requests", "invite");
        emailBuilder.put("pref_key_emails_new_friends", "new_friend");
        emailBuilder.put("pref_key_emails_messages", "user_comm");
        emailBuilder.put("pref_key_emails_forum_topic_replies", "group_forum");
        emailBuilder.put("pref_key_emails_forum_post_likes", "group_forum_likes");
        emailBuilder.put("pref_key_emails_comments", "prop");
        emailBuilder.put("pref_key_emails_my_profile_views", "profile_viewers");
        emailBuilder.put("pref_key_emails_sends_me_tag", "tag");
        emailBuilder.put("pref_key_emails_gives_me_gift", "virtualgift");
        emailBuilder.put("pref_key_emails_winks_at_me", "wink");
        emailBuilder.put("pref_key_emails_gives_me_luv", "love");
        emailBuilder.put("pref_key_emails_shares_me_video", "videos");
        emailBuilder.put("pref_key_emails_likes_my_tagged_item", "newsfeed_plus_like");
        emailBuilder.put("pref_key_emails_comments_on_tagged_items", "newsfeed_plus_comment");
        emailBuilder.put("pref_key_emails_meet_me_interest", "meetme");
        emailBuilder.put("pref_key_emails_meet_me_match", "meetme_match");
        emailBuilder.put("pref_key_emails_meet_me_suggestions", "meetme_suggestions");
        emailBuilder.put("pref_key_emails_any_pets_action", "pets");
        emailBuilder.put("pref_key_emails_group_invites", "group_invites");
        emailBuilder.put("pref_key_emails_new_level_in_group", "group_forum_level");
        emailBuilder.put("pref_key_emails_group_join_requests", "group_requests");
        emailBuilder.put("pref_key_emails_group_join_accepts", "group_new_members");
        emailBuilder.put("pref_key_emails_weekly_pending_alerts", "alert_reminder");
        emailBuilder.put("pref_key_emails_tagged_newsletter", "newsletter");
        emailBuilder.put("pref_key_emails_feedback_requests", "feedback_requests");
        emailBuilder.put("pref_key_emails_partner_offers", "offer");
        EMAIL_PREFS_SERVER_KEY_MAP = emailBuilder.build();

        // server key -> preference key
        Map<String, String> inverse = null;
        if (EMAIL_PREFS_SERVER_KEY_MAP != null) {
            inverse = new HashMap<>();
            // Flips each entry to category -> preference key. If two preference keys ever shared
            // one category, the entry put last would overwrite the earlier one.
            for (Map.Entry<String, String> entry : EMAIL_PREFS_SERVER_KEY_MAP.entrySet()) {
                inverse.put(entry.getValue(), entry.getKey());
            }
        }
        EMAIL_PREFS_SERVER_KEY_INVERSE_MAP = inverse;

        ImmutableMap.Builder allowedAppsBuilder = new ImmutableMap.Builder();
        allowedAppsBuilder.put("pref_key_allow_meet_me", 1);
        allowedAppsBuilder.put("pref_key_allow_pets", 2);
        // The built map is copied into a HashMap before being stored in the field.
        ALLOWED_APPS_PREFS_SERVER_KEY_MAP = new HashMap<String, Integer>(allowedAppsBuilder.build());
    }

    @Inject
    public SettingsService() {
        super("SettingsService");
    }

    @Override
    public void changePassword(String loggedInUserId,
            String currentPassword,
            String newPassword,
            String newPasswordConfirm,
            Callback<Boolean> callback) {
        // The callback gets true whenever this call returns without throwing. A thrown exception
        // reaches the caller instead of the callback.
        mAccountApi.changePassword(currentPassword, newPassword, newPasswordConfirm);
        callback.onSuccess(true);
    }

    @Override
    public void cancelAccount(String userId,
            int cancelationReason,
            String currentPassword,
            boolean isFacebookUser,
            Callback<Void> callback) {
        // As with changePassword, the callback gets null once the call returns without throwing.
        mAccountApi.cancelAccount(cancelationReason, currentPassword, isFacebookUser);
        callback.onSuccess(null);
    }

    @Override
    public void getPrivacySettings(String loggedInUserId, Callback<PrivacySettingsGetResponse> callback) {
        PrivacySettingsGetResponse response = mAccountApi.getPrivacySettings();

        // Both privacy strings go out in one apply. Each notification flag below is then written
        // with its own apply under NotificationMeta's preference key.
        SharedPreferences.Editor editor = userPreferences(loggedInUserId).edit();
        // The two strings are stored under the keys that PRIVACY_PREFS_SERVER_KEY_MAP uses, so
        // setPrivacySettings and this method share them.
        editor.putString("pref_key_profile_privacy", response.getProfilePrivacy());
        editor.putString("pref_key_contact_privacy", response.getContactPrivacy());
        editor.apply();

        set(loggedInUserId, NotificationMeta.MESSAGES, response.showMessagesNotification());
        set(loggedInUserId, NotificationMeta.NEW_FRIEND_REQUEST, response.showNewFriendRequestNotification());
        set(loggedInUserId, NotificationMeta.FRIEND_REQUEST_ACCEPTED, response.showFriendRequestAcceptedNotification());
        set(loggedInUserId, NotificationMeta.MEET_ME_MATCH, response.showMeetmeMatchNotification());
        set(loggedInUserId, NotificationMeta.MEET_ME_INTEREST, response.showMeetmeInterestedNotification());
        set(loggedInUserId, NotificationMeta.BUYS_YOUR_PET, response.showBuysYourPetNotification());
        set(loggedInUserId, NotificationMeta.BUYS_YOU_IN_PETS, response.showBoughtYouNotification());
        set(loggedInUserId, NotificationMeta.LUV, response.showLuvNotification());
        set(loggedInUserId, NotificationMeta.VIEWERS, response.showViewersNotification());
        set(loggedInUserId, NotificationMeta.BROADCAST, response.showBroadcastingStartedNotification());
        set(loggedInUserId, NotificationMeta.VIDEO_CALL, response.videoCallReceivedNotification());
        set(loggedInUserId, NotificationMeta.NEXT_DATE, response.nextDateStarted());

        // Runs after every write has been queued, so a reader called back here already sees the
        // new values in memory.
        callback.onSuccess(response);
    }

    @Override
    public void getEmailSettings(String userId, Callback<List<EmailSetting>> callback) {
        // Stays false when no server entry has a known category, and in that case the editor is
        // never applied.
        boolean isDirty = false;
        SharedPreferences.Editor editor = userPreferences(userId).edit();

        List<EmailSetting> emailSettings = mAccountApi.getEmailSettings();
        for (EmailSetting setting : emailSettings) {
            String emailSettingMailKey = setting.getKey();
            // TextUtils.isEmpty is true for both null and "", so entries without a category are
            // skipped.
            if (!TextUtils.isEmpty(emailSettingMailKey)) {
                // Categories missing from the inverse map are ignored locally but still reach the
                // callback in the full list.
                if (EMAIL_PREFS_SERVER_KEY_INVERSE_MAP.containsKey(emailSettingMailKey)) {
                    String key = EMAIL_PREFS_SERVER_KEY_INVERSE_MAP.get(emailSettingMailKey);
                    // The preference means "emails on", which is the opposite of blocked. For
                    // example, {key "wink", blocked true} writes false under
                    // "pref_key_emails_winks_at_me".
                    editor.putBoolean(key, !setting.isBlocked());
                    isDirty = true;
                }
            }
        }

        if (isDirty) {
            editor.apply();
        }

        callback.onSuccess(emailSettings);
    }

    @Override
    public void getCcpaOptOut(String userId, @Nullable String key, @Nullable String altKey, Callback<Boolean> callback) {
        // isOptedOut is a nullable Boolean, and the two branches below split on whether it is set.
        GetCCPAOptOutResponse response = mAccountApi.getCCPAOptOut();

        SharedPreferenceWrapper userPrefs = userPreferences(userId);
        if (response.isOptedOut != null) {
            // key and altKey are both optional. Each non-empty one gets the same server value,
            // written with its own apply.
            if (!TextUtils.isEmpty(key)) {
                userPrefs.edit().putBoolean(key, response.isOptedOut).apply();
            }

            if (!TextUtils.isEmpty(altKey)) {
                userPrefs.edit().putBoolean(altKey, response.isOptedOut).apply();
            }

            // Only an opt-out touches "pref_key_can_show_ads", and it sets it to false. A false
            // answer leaves that preference as it was.
            if (response.isOptedOut) {
                userPrefs.edit().putBoolean("pref_key_can_show_ads", false).apply();
            }

            // Both CCPA flags are passed as true here and as false in the null branch. The opt-out
            // value itself goes in the third argument.
            AdsPrivacyManager.updateCCPA(true, true, response.isOptedOut);
            mIabUsPrivacyStorage.set(TaggedAdsPrivacy.getDefaultConsentFlags(response.isOptedOut));
        } else {
            // With no server value, both stored keys are removed rather than set to false, so
            // later reads fall back to their defaults.
            if (!TextUtils.isEmpty(key)) {
                userPrefs.edit().remove(key).apply();
            }

            if (!TextUtils.isEmpty(altKey)) {
                userPrefs.edit().remove(altKey).apply();
            }

            AdsPrivacyManager.updateCCPA(false, false, false);
            mIabUsPrivacyStorage.set(TaggedAdsPrivacy.getUsConsentDoesNotApply());
        }

        // The callback may receive null, matching the else branch above.
        callback.onSuccess(response.isOptedOut);
        mCcpaApplicabilityChecked.onApplicabilityChecked();
    }

    @Override
    public void setCcpaOptOut(String userId,
            boolean isOptedOut,
            String optOutType,
            String key,
            Callback<Boolean> callback) {
        // optimistic setting
        SharedPreferenceWrapper userPrefs = userPreferences(userId);
        // Written before the server call, so readers see the requested value at once. The catch
        // block below undoes it.
        userPrefs.edit().putBoolean(key, isOptedOut).apply();

        try {
            // blockingAwait waits for the Completable and rethrows its error, which moves control
            // to the catch block.
            mAccountApi.setCCPAOptOut(isOptedOut, optOutType).blockingAwait();
            AdsPrivacyManager.updateCCPA(true, true, isOptedOut);
            mIabUsPrivacyStorage.set(TaggedAdsPrivacy.getDefaultConsentFlags(isOptedOut));

            callback.onSuccess(true);
        } catch (Exception e) {
            // The rollback writes the negation of the requested value rather than a value read
            // before the write, and gives AdsPrivacyManager that negation too.
            userPrefs.edit().putBoolean(key, !isOptedOut).apply();
            AdsPrivacyManager.updateCCPA(true, true, !isOptedOut);
            onUnhandledException(e, callback);
        }
    }

    @Override
    public void setPrivacySettings(String userId,
            String pref,
            String value,
            Callback<Boolean> callback) {
        // pref must be a key of PRIVACY_PREFS_SERVER_KEY_MAP. For example,
        // "pref_key_contact_privacy" sends "contact_setting".
        String key = PRIVACY_PREFS_SERVER_KEY_MAP.get(pref);

        PrivacySettingsPostResponse response = mAccountApi.setPrivacySettings(key, value);

        SharedPreferenceWrapper userPrefs = userPreferences(userId);
        // There are three outcomes. If the key and value both match, the value is stored and true
        // is reported. If only the key matches, the server's value is stored and false is
        // reported. If the key differs, onError(-1) is called and preferences are untouched.
        if (key.equals(response.getPrivacySettingKey())) {
            if (value.equals(response.getPrivacySettingValue())) {
                userPrefs.edit().putString(pref, value).apply();
                callback.onSuccess(true);
            } else {
                userPrefs.edit().putString(pref, response.getPrivacySettingValue()).apply();
                callback.onSuccess(false);
            }
        } else {
            callback.onError(-1);
        }
    }

    @Override
    public void setNotificationSettings(String userId,
            String pref,
            boolean value,
            Callback<Boolean> callback) {
        // A pref of no notification type gives UNKNOWN's server key.
        String key = NotificationMeta.fromPreferenceKey(pref).mServerKey;

        NotificationSettingsPostResponse response = mAccountApi.setNotificationSettings(key, value);

        // This follows the same three outcomes as setPrivacySettings. On a conflict the server's
        // enabled flag replaces the requested one.
        if (appliedOnServer(key, value, response)) {
            set(userId, pref, value);
            callback.onSuccess(true);
        } else if (conflictOnServer(key, value, response)) {
            set(userId, pref, response.isEnabled());
            callback.onSuccess(false);
        } else {
            callback.onError(-1);
        }
    }

    @Override
    public void setEmailSettings(String userId,
            String pref,
            boolean value,
            Callback<Boolean> callback) {
        SharedPreferenceWrapper userPrefs = userPreferences(userId);
        // The default is false when nothing is stored yet. It is kept so that the failure path can
        // restore it.
        boolean origValue = userPrefs.getBoolean(pref, false);
        // Optimistic write. It is kept as it is only on a matching success response.
        userPrefs.edit().putBoolean(pref, value).apply();

        String key = EMAIL_PREFS_SERVER_KEY_MAP.get(pref);

        try {
            BlockEmailsResponse response;
            // true means the user wants these emails, so the category is unblocked. false blocks
            // it.
            if (value) {
                response = mAccountApi.unblockEmails(key);
            } else {
                response = mAccountApi.blockEmails(key);
            }

            // Success means the category matches and blocked is the opposite of value. For
            // example, value true with blocked false reports true. If value equals blocked, the
            // server kept the other state, so that state is stored and false is reported.
            if (key.equals(response.getEmailCategory()) && value == !response.isBlocked()) {
                callback.onSuccess(true);
                return;
            } else if (key.equals(response.getEmailCategory()) && value == response.isBlocked()) {
                userPrefs.edit().putBoolean(pref, !response.isBlocked()).apply();
                callback.onSuccess(false);
                return;
            }

        } catch (Exception e) {
            onUnhandledException(e, callback);
        }

        // Reached when the response names another category or a call threw. It restores the value
        // read before the optimistic write.
        userPrefs.edit().putBoolean(pref, origValue).apply();
        callback.onError(-1);
    }

    @Override
    public void getAllowedApplications(String userId, Callback<AllowedApplicationsGetResponse> callback) {
        SharedPreferenceWrapper userPrefs = userPreferences(userId);
        try {
            AllowedApplicationsGetResponse response = mAccountApi.getAllowedApplications();

            // Both flags are written in one editor and one apply.
            userPrefs.edit()
                    .putBoolean("pref_key_allow_meet_me", response.isMeetmeAllowed())
                    .putBoolean("pref_key_allow_pets", response.isPetsAllowed())
                    .apply();

            // The callback gets the whole response after the two flags are queued.
            callback.onSuccess(response);
        } catch (Exception e) {
            onUnhandledException(e, callback);
            callback.onError(-1);
        }
    }

    @Override
    public void setAllowedApplication(String userId,
            String pref,
            boolean value,
            Callback<Boolean> callback) {
        SharedPreferenceWrapper userPreferences = userPreferences(userId);

        // The default here is true, unlike the email setter, where it is false.
        boolean origValue = userPreferences.getBoolean(pref, true);
        userPreferences.edit().putBoolean(pref, value).apply();

        // For example, "pref_key_allow_meet_me" gives application 1. pref must be a key of
        // ALLOWED_APPS_PREFS_SERVER_KEY_MAP.
        int application = ALLOWED_APPS_PREFS_SERVER_KEY_MAP.get(pref);

        try {
            AllowedApplicationsGetResponse.AllowedApplication response =
                    new AllowedApplicationsGetResponse.AllowedApplication(application, value);

            // Any failure that blockingAwait rethrows lands in the catch block, which restores
            // origValue.
            mAccountApi.updateAllowedApplications(response.toUpdateString()).blockingAwait();
            callback.onSuccess(true);
        } catch (Exception e) {
            onUnhandledException(e, callback);
            userPreferences.edit().putBoolean(pref, origValue).apply();
            callback.onError(-1);
        }
    }

    /**
     * Both this method and conflictOnServer need the key to match, and they differ only in whether
     * the enabled flag equals value. So at most one is true, and neither is true when the key
     * differs.
     */
    private static boolean appliedOnServer(String key, boolean value,
            NotificationSettingsPostResponse response) {
        return key.equals(response.getNotificationSettingKey()) &&
                value == response.isEnabled();
    }

    private static boolean conflictOnServer(String key, boolean value,
            NotificationSettingsPostResponse response) {
        return key.equals(response.getNotificationSettingKey()) &&
                value != response.isEnabled();
    }

    /**
     * Each call opens its own editor and apply, so the twelve notification writes in
     * getPrivacySettings are applied one by one.
     */
    private void set(String userId, String key, boolean value) {
        userPreferences(userId).edit().putBoolean(key, value).apply();
    }

    private void set(String userId, NotificationMeta notificationType, boolean value) {
        // The preference key comes from the notification type, so callers never handle raw key
        // strings.
        String key = notificationType.mPreferenceKey;
        userPreferences(userId).edit().putBoolean(key, value).apply();
    }

}
