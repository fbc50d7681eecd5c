/*
 * Declares the account-settings calls: password change, account cancellation, privacy,
 * notification and email preferences, the CCPA opt-out, and allowed applications.
 */
package com.obbevio.service.interfaces;

import androidx.annotation.Nullable;
import com.obbevio.api.v1.model.EmailSetting;
import com.obbevio.api.v1.response.AllowedApplicationsGetResponse;
import com.obbevio.api.v1.response.PrivacySettingsGetResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import java.util.List;

public interface ISettingsService extends ICasprService {

  /**
   * The new password is passed twice so the server can check that the two match.
   */
  void changePassword(String loggedInUserId, String currentPassword, String newPassword, String newPasswordConfirm, Callback<Boolean> callback);

  /**
   * The current password goes along with a flag saying whether the account is a Facebook one.
   */
  void cancelAccount(String userId, int cancelationReason, String currentPassword, boolean isFacebookUser, Callback<Void> callback);

  void getPrivacySettings(String loggedInUserId, Callback<PrivacySettingsGetResponse> callback);

  void getEmailSettings(String userId, Callback<List<EmailSetting>> callback);

  /**
   * Both keys may be null.
   */
  void getCcpaOptOut(String userId, @Nullable String key, @Nullable String altKey, Callback<Boolean> callback);

  /**
   * Sets or clears the opt-out of the given type, naming it with key.
   */
  void setCcpaOptOut(String userId, boolean isOptedOut, String optOutType, String key, Callback<Boolean> callback);

  void setPrivacySettings(String userId, String pref, String value, Callback<Boolean> callback);

  /**
   * Each setter names one preference and its new value, and reports success as a Boolean.
   */
  void setNotificationSettings(String userId, String pref, boolean value, Callback<Boolean> callback);

  void setEmailSettings(String userId, String pref, boolean value, Callback<Boolean> callback);

  /**
   * Lists the applications allowed on the account, which setAllowedApplication then switches on or
   * off one by one.
   */
  void getAllowedApplications(String userId, Callback<AllowedApplicationsGetResponse> callback);

  void setAllowedApplication(String userId, String pref, boolean value, Callback<Boolean> callback);
}

