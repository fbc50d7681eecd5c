/*
 * Reports whether a current Facebook access token exists and lists the user_photos permission.
 */
package com.obbevio.facebook;

import com.facebook.AccessToken;

public class FacebookUtils {

  public static boolean hasUserPhotosPermission() {
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    return accessToken != null && accessToken.getPermissions().contains("user_photos");
  }
}
