/*
 * Injectable holder of the site's base web URL, used statically by the deep link providers.
 */
package deeplink;

import android.net.Uri;

import javax.inject.Inject;

public final class SiteLinks {
  public static final Uri WEB_URL = Uri.parse("http://www.site.example");

  @Inject
  public SiteLinks() {
  }
}
