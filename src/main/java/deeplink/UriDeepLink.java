/*
 * Deep link that builds and stores a fixed Uri at construction and returns it from toUri.
 */
package deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class UriDeepLink extends DeepLink {
  public final Uri uri;

  public UriDeepLink(Uri webUrl) {
    this.uri = webUrl.buildUpon()
        .appendEncodedPath("browse.html")
        .build();
  }

  // Points to the app's store listing, using the installed package name.
  public UriDeepLink(Context context) {
    this.uri = Uri.parse(String.format("market://details?id=%s", context.getPackageName()));
  }

  public UriDeepLink(Uri webUrl, String profileId) {
    Uri.Builder b = webUrl.buildUpon()
        .path("profile.html");
    if (!TextUtils.isEmpty(profileId)) {
      b.appendQueryParameter("uid", profileId);
    }
    this.uri = b.build();
  }


  @Override
  public final Uri toUri() {
    return uri;
  }
}
