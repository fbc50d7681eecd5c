/*
 * Configures the Smaato SDK at most once and pushes user targeting to it. init sets a static flag
 * before building the config and initializing the SDK, so repeat calls return at once, and
 * updateUserInfo does nothing until that flag is set. When user data may not be shared,
 * updateUserInfo clears age, gender and location and turns GPS off. Otherwise it builds a UserInfo
 * from the local extras and copies each non-null field to the SDK.
 */
package com.lantabex.ads.mopub.adapters;

import android.app.Application;
import android.location.Location;

import com.mopub.common.privacy.AdsPrivacyManager;
import com.mopub.mobileads.common.TargetingHelper;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.Gender;
import com.smaato.sdk.core.LatLng;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.ad.UserInfo;
import com.smaato.sdk.core.log.LogLevel;

import java.util.Map;

public class SmaatoHelper {

	// MEMBER VARIABLES
	public static boolean initialized = false;

	// PUBLIC STATIC METHODS
	public static void init(Application application, String publisherId) {
		if (initialized) {
			return;
		}
		initialized = true;

		// Create the SDK Configuration object
		Config smaatoConfig = Config.builder()
				.setLogLevel(LogLevel.DEBUG)
				.setHttpsOnly(false)
				.build();

		// Initialize the SDK
		SmaatoSdk.init(application, smaatoConfig, publisherId);
		// Disable COPPA
		SmaatoSdk.setCoppa(false);
	}

	public static void updateUserInfo(Map<String, Object> localExtras) {
		if (!initialized) {
			return;
		}

		if (!AdsPrivacyManager.canShareUserData()) {
			SmaatoSdk.setGPSEnabled(false);
			SmaatoSdk.setAge(null);
			SmaatoSdk.setGender(null);
			SmaatoSdk.setLatLng(null);
			return;
		}

		UserInfo.Builder userInfoBuilder = new UserInfo.Builder();

		// Set the user's location
		Location location = TargetingHelper.extractLocation(localExtras);
		if (location != null) {
			userInfoBuilder.setLatLng(new LatLng(
					location.getLatitude(),
					location.getLongitude(),
					location.getAccuracy(),
					location.getTime()));
		}

		// Set the user's age
		int age = TargetingHelper.extractAge(localExtras);
		// Ages of zero or below are treated as absent and leave the builder's age unset.
		if (age > 0) {
			userInfoBuilder.setAge(age);
		}

		// Set the user's gender
		Gender gender = TargetingHelper.extractGender(localExtras, Gender.MALE, Gender.FEMALE);
		if (gender != null) {
			userInfoBuilder.setGender(gender);
		}

		UserInfo smaatoUserInfo = userInfoBuilder.build();
		if (smaatoUserInfo.getAge() != null) {
			SmaatoSdk.setAge(smaatoUserInfo.getAge());
		}
		if (smaatoUserInfo.getGender() != null) {
			SmaatoSdk.setGender(smaatoUserInfo.getGender());
		}
		// GPS is enabled only when a location was found, so a call without a location also turns
		// it off.
		if (smaatoUserInfo.getLatLng() != null) {
			SmaatoSdk.setLatLng(smaatoUserInfo.getLatLng());
			SmaatoSdk.setGPSEnabled(true);
		} else {
			SmaatoSdk.setGPSEnabled(false);
		}
	}
}
